/*
 * Parses the fixed-layout QUPS reply of 97 characters: model in columns 0-31, phase digits at 37
 * and 39, serial number in 41-56, then seven space-separated fields, of which the first is the
 * version and the second sets the line type.
 */
package brasanex.serial.fuji;

import brasanex.serial.imp.CDataBuffer;

public class ComQUPS extends ComFujiBase {

	public ComQUPS() {
		super("QUPS", 99);
	}

	@Override
	public void processValue(CDataBuffer buff, String cmc) throws NumberFormatException {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 97) {
			return;
		}
		received = true;

	}

	@Override
	public void processValue(RmiUpsData data, String cmc) {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 97) {
			return;
		}

		String s=cmc.substring(0, 32).trim();
		data.setStringValue(ConstRmi.Model, s);
		// A '2' or '3' gives 2 or 3, and any other character falls back to 1; column 39 follows
		// the same rule.
		char c37 = cmc.charAt(37);
		int value = 1;
		if (c37 == '2') {
			value = 2;
		} else if (c37 == '3') {
			value = 3;
		}
		data.setIntValue(ConstRmi.PhaseType, value);

		char c39 = cmc.charAt(39);
		value = 1;
		if (c39 == '2') {
			value = 2;
		} else if (c39 == '3') {
			value = 3;
		}
		data.setIntValue(ConstRmi.OutputPhase, value);

		s=cmc.substring(41,57).trim();
		data.setStringValue(ConstRmi.SerialNumber, s);
		
		String[] aa = cmc.substring(58, cmc.length()).split(" ");
		// With a count other than seven, model, phases and serial are kept but received stays
		// false.
		if(aa.length!=7){
			return;
		}
		s=aa[0];
		data.setStringValue(ConstRmi.Version, s);
		
		c37=aa[1].charAt(0);
		// The line type is 1 for '1' or '2', 0 for '3', and -1000 for anything else.
		value=-1000;
		if(c37=='1' || c37=='2'){
			value=1;
		}else if(c37=='3'){
			value=0;
		}
		data.setIntValue(ConstRmi.LineType, value);

		received = true;
	}

}
