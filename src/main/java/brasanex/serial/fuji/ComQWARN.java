/*
 * Accepts the QWARN reply only when it trims to exactly 35 characters, and hands the whole string
 * to setWarning without parsing it here.
 */
package brasanex.serial.fuji;

import brasanex.serial.imp.CDataBuffer;

public class ComQWARN extends ComFujiBase {

	public ComQWARN() {
		super("QWARN", 37);
	}

	@Override
	public void processValue(CDataBuffer buff, String cmc) throws NumberFormatException {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 35) {
			return;
		}
		received = true;

	}

	@Override
	public void processValue(RmiUpsData data, String cmc) {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 35) {
			return;
		}
		data.setWarning(cmc);
		received = true;

	}

}
