/*
 * Reads the SOB? reply: a lone '1' or '0' is submitted as 1 or 0 for the battery-start setting,
 * and the buffer overload only checks the one-character length.
 */
package brasanex.serial.fuji;

import brasanex.serial.imp.CDataBuffer;

public class ComSOBq extends ComFujiBase {

	public ComSOBq() {
		super("SOB?", 3);
	}

	@Override
	public void processValue(CDataBuffer buff, String cmc) throws NumberFormatException {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 1) {
			return;
		}
		received = true;
	}

	@Override
	public void processValue(RmiUpsData data, String cmc) {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 1) {
			return;
		}

		// Any other character is ignored and received stays false.
		char c = cmc.charAt(0);
		if (c == '1') {
			data.submitIntValue(ConstRmi.BatStart, 1);
			received = true;
		} else if (c == '0') {
			data.submitIntValue(ConstRmi.BatStart, 0);
			received = true;
		}

	}

}
