/*
 * Accepts a three-character reply containing "SD" and stores its third character, '0' or '1', as
 * the discharge model. No '(' check is made, and any other third character sets received back to
 * false.
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComSDq extends GetCommand {

	public ComSDq() {
		super("SD?", 4);
	}

	public void processValue(CDataBuffer ctx, String s) throws NumberFormatException {
		s = this.generalTrimCmc(s);
		if(s.length() != 3) return;	//	not a SD model

		int index = s.indexOf("SD");
		if(index < 0) return;

		char c = s.charAt(2);

		this.received = true;

		if(c == '0') {
			ctx.putData(ConstData.UPS_DISCHARGE_MODEL, new Integer(0));
		} else if(c == '1') {
			ctx.putData(ConstData.UPS_DISCHARGE_MODEL, new Integer(1));
		} else {
			this.received = false;
		}
	}
}
