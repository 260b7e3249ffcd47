/*
 * Parses the QBAT reply, 38 characters holding nine space-separated battery fields, and stores
 * voltage, cell count, configured voltage, charge and minutes remaining, temperature, ABM status
 * and test result in the data object.
 */
package brasanex.serial.fuji;

import brasanex.serial.imp.CDataBuffer;

public class ComQBAT extends ComFujiBase {

	public ComQBAT() {
		super("QBAT", 40);
	}

	@Override
	public void processValue(CDataBuffer buff, String cmc) throws NumberFormatException {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 38) {
			return;
		}

		// The separator is a single space, so runs of spaces produce empty fields and a count
		// other than nine, which rejects the reply.
		String[] aa = cmc.split(" ");
		if (aa.length != 9) {
			return;
		}
		received = true;

	}

	@Override
	public void processValue(RmiUpsData data, String cmc) {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 38) {
			return;
		}

		String[] aa = cmc.split(" ");
		if (aa.length != 9) {
			return;
		}

		data.setIntValue(ConstRmi.BatteryVolt, parseInt(aa[0],10));
		int batCellNo = parseInt(aa[1]);
		data.setIntValue(ConstRmi.CellNo, batCellNo);
		int configBattVolt=parseInt(aa[2],10);
		data.setIntValue(ConstRmi.ConfigBattVoltage,configBattVolt);
		data.setIntValue(ConstRmi.EstChargeRemaining,parseInt(aa[3]));
		data.setIntValue(ConstRmi.EstMinsRemaining,parseInt(aa[4]));
		int temp = parseInt(aa[5]);
		data.setIntValue(ConstRmi.BatteryTemperature,temp);
		// battery current field, parsed but not used
		parseInt(aa[6],10);
		data.setAbmStatus(parseInt(aa[7]));
		data.setTestResult(parseInt(aa[8]));

		// received is set only after every field has been stored.
		received = true;
	}

}
