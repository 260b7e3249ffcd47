/*
 * Stores a two-character reply, parsed as an integer, as the cycle discharge day value; any other
 * length returns without setting received.
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComTDq extends GetCommand {

	public ComTDq() {
		super("TD?", 4);
	}

	public void processValue(CDataBuffer ctx, String s) throws NumberFormatException {
		if(s.charAt(0) != '(') return;	//	not a CMC

		s = this.generalTrimCmc(s);
		if(s.length() != 2) return;	//	length not correct

		ctx.putData(ConstData.CYCLE_DISCHARGE_DAY, new Integer( this.parseInt(s) ));

		this.received = true;
	}
}
