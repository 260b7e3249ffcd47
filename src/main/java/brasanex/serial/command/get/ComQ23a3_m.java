/*
 * Parses a Q2 reply for one parallel module. The reply's two-part address must match this
 * command's module address. All values then go into that module's child buffer, not the parent
 * buffer. The 22 fields carry three-phase input and output voltages and currents, rated input
 * voltage, frequency, both battery voltages, status, battery time, capacity, test result, fault
 * code and warnings.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

//Q2 系列并机状态
public class ComQ23a3_m extends GetCommand {

	public ComQ23a3_m() {
		super("Q2", 200);
	}

	public void processValue(CDataBuffer info, String value)
			throws NumberFormatException {
		if (value.charAt(0) != '(')
			return;
		if (value.length() < 118)
			return;
		String tmp = generalTrimCmc(value, 2);
		
        String addr = getAddress().getModuleAddr();
        // The reply's address groups at chars 0-1 and 3-4 are joined with a comma, e.g. "01,02",
        // and must equal the module address, or the reply belongs to another module.
        if (!addr.equals(tmp.substring(0, 2) + "," + tmp.substring(3, 5)))
            return;
        // A module not yet registered by an MS reply has no child buffer, so the reply is dropped.
        info = info.getModuleInfo(addr);
        if (info == null)
            return;
		
		String[] parts = tmp.substring(6).split(" ");
		if (parts.length != 22)
			return;

		info.setInVoltR(parseInt(parts[0],10));
		info.setInVoltS(parseInt(parts[1],10));
		info.setInVoltT(parseInt(parts[2],10));
		
		info.setInRatedVolt(parseInt(
				parts[3], 10));
		
		info.setOutVoltR(parseInt(parts[4],10));
		info.setOutVoltS(parseInt(parts[5],10));
		info.setOutVoltT(parseInt(parts[6],10));
		
		info.setOutCurR(parseInt(parts[7],10));
		info.setOutCurS(parseInt(parts[8],10));
		info.setOutCurT(parseInt(parts[9],10));
		
		
		info.setInFreq(parseInt(parts[10], 10));
		info.setBatVolt(parseInt(parts[11],10));
		
		info.setNbatVolt(parseInt(parts[12],10));
		
		processStatus(info, parts[13]);
		String tmp_Time = parts[14];
		// The battery time field splits at index 3: the first three chars go through parseInt with
		// 60 and are added to the chars from index 4 on.
		String bTime = tmp_Time.substring(0, 3);
		String bSec = tmp_Time.substring(4);
		info.setBatTime(parseInt(bTime,60) + parseInt(bSec));
		info.setBatCapa(parseInt(parts[15]));
        processTestresult(info, parts[16]);

		// The fault code is assembled from the fields starting at index 17, and warnings come from
		// field 21.
		info.setFaultCode(Warning.table1().getFaultCode(parts, 17));
		Warning.table1().processWarning(
				info, parts[21]);
		
		received = true;
	}
}
