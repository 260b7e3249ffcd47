/*
 * Stores a single-character reply, parsed as an integer, as the frequency slew rate; any other
 * length is ignored.
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComSRq extends GetCommand {

	public ComSRq() {
		super("SR?", 9);
	}

	public void processValue(CDataBuffer ctx, String s) throws NumberFormatException {
		if(s.charAt(0) != '(') return;	//	not a CMC

		s = this.generalTrimCmc(s);
		if(s.length() != 1) return;		//	length not correct

		ctx.putData(ConstData.FREQ_SLEW_RATE, new Integer( this.parseInt(s) ));

		this.received = true;
	}
}
