/*
 * Reads the FR? reply: a lone '1' or '0' is submitted as 1 or 0 for the forced-reboot setting.
 */
package brasanex.serial.fuji;

import brasanex.serial.imp.CDataBuffer;

public class ComFRq extends ComFujiBase {

	public ComFRq() {
		super("FR?", 3);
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
		// Any other single character is ignored and received stays false, so the reply counts as
		// not received.
		char c = cmc.charAt(0);
		if (c == '1') {
			data.submitIntValue(ConstRmi.ForceReboot, 1);
			received=true;
		} else if (c == '0') {
			data.submitIntValue(ConstRmi.ForceReboot, 0);
			received=true;
		}

	}

}
