/*
 * Stores the whole trimmed reply as the model name, with no prefix or length check, and always
 * marks the reply received.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComQMT extends GetCommand {

	public ComQMT() {
		super("QMT", 12);
	}

	public void processValue(CDataBuffer ctx, String s) throws NumberFormatException {
		ctx.setModel(	this.generalTrimCmc(s)		);
		this.received = true;
	}
}
