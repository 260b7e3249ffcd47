/*
 * Reads one event record from the QLOG reply, 24 characters holding an event id and six date-time
 * fields. The date is turned into epoch milliseconds and passed to setEventLog, unless it repeats
 * the record reported last.
 */
package brasanex.serial.fuji;

import java.util.Calendar;

import brasanex.log.Debug;
import brasanex.serial.imp.CDataBuffer;

public class ComQLOG extends ComFujiBase {

	/**
	 * Id and time of the last reported record, both starting at 0, so a record that is polled
	 * again can be skipped.
	 */
	private int xcpId_old;
	private long milliTime_old;
	
	public ComQLOG() {
		super("QLOG", 26);
	}

	@Override
	public void processValue(CDataBuffer buff, String cmc) throws NumberFormatException {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 24) {
			return;
		}
		received = true;

	}

	@Override
	public void processValue(RmiUpsData data, String cmc) {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 24) {
			return;
		}

		if(cmc.indexOf("-") >= 0){
			// responses containing '-' are only printed
			Debug.out.println("ups log event="+cmc);
			return ;
		}
		String[] aa = cmc.split(" ");
		if (aa.length != 7) {
			return;
		}
		int event = parseInt(aa[0]);
		String year = aa[1];
		String month = aa[2];
		String day = aa[3];
		String hour = aa[4];
		String minute = aa[5];
		String second = aa[6];
		Calendar c=Calendar.getInstance();
		try {
			// The month is reduced by one because Calendar counts months from 0; a non-numeric
			// field aborts the record.
			c.set(Integer.parseInt(year), Integer.parseInt(month)-1, Integer.parseInt(day),
					Integer.parseInt(hour), Integer.parseInt(minute), Integer.parseInt(second));
			// Fixing milliseconds at 1 replaces the current-time milliseconds left by getInstance,
			// so the same record always yields the same value for the duplicate check.
			c.set(Calendar.MILLISECOND, 1);
		} catch (Exception e) {
			return ;
		}
		long milli = c.getTimeInMillis();
		// A repeated record returns without setting received.
		if( event == xcpId_old && milli == milliTime_old){
			return;
		}
		xcpId_old=event;
		milliTime_old=milli;
		data.setEventLog(event,milli );
		received = true;
	}

}
