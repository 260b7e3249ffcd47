/*
 * Sends V? and expects a reply that trims to four characters.
 */
package brasanex.serial.fuji;

import brasanex.serial.imp.CDataBuffer;

public class ComVq extends ComFujiBase {

	public ComVq() {
		super("V?", 6);
	}

	@Override
	public void processValue(CDataBuffer buff, String cmc) throws NumberFormatException {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 4) {
			return;
		}
		received = true;
	}

	@Override
	public void processValue(RmiUpsData data, String cmc) {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 4) {
			return;
		}
		// The first character is dropped and the remaining three are parsed and submitted as the
		// output rated voltage; a parse failure is swallowed and received stays false.
		cmc=cmc.substring(1);
		try {
			int i= parseInt(cmc, 10);
			data.submitIntValue(ConstRmi.OutRateVolt, i);
			received=true;
		} catch (Exception e) {
		}

	}

}
