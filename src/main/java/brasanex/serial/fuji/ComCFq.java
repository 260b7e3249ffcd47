/*
 * Sends CF? and submits a trimmed two-character reply as the output rated frequency; the buffer
 * overload only checks the length.
 */
package brasanex.serial.fuji;

import brasanex.serial.imp.CDataBuffer;

public class ComCFq extends ComFujiBase {

	public ComCFq() {
		super("CF?",  4);
	}

	@Override
	public void processValue(CDataBuffer buff, String cmc) throws NumberFormatException {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 2) {
			return;
		}
		received = true;
	}

	@Override
	public void processValue(RmiUpsData data, String cmc) {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 2) {
			return;
		}

		// A parse failure is swallowed, so nothing is submitted and received stays false.
		try {
			int i= parseInt(cmc, 10);
			data.submitIntValue(ConstRmi.OutRateFreq, i);
			received=true;
		} catch (Exception e) {

		}

	}

}
