/*
 * Handles the reply to the BS? query: only a trimmed one-character reply is accepted, and a digit
 * from 1 to 3 is submitted as the audible battery alarm setting.
 */
package brasanex.serial.fuji;

import brasanex.serial.imp.CDataBuffer;

public class ComBSq extends ComFujiBase {

	public ComBSq() {
		super("BS?", 3);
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

		char c = cmc.charAt(0);
		// received is set first and cleared again for any character other than 1, 2 or 3, so only
		// those digits make the reply count.
		received = true;
		int i = -1;
		if (c == '1') {
			i = 1;
		} else if (c == '2') {
			i = 2;
		} else if (c == '3') {
			i = 3;
		} else {
			received = false;
		}
		if (i > 0) {
			data.submitIntValue(ConstRmi.AudibleBatAlarm, i);
		}

	}

}
