/*
 * Reads a seven-character reply as two three-character numbers, skipping the fourth character. The
 * first three are stored as the high and the last three as the low frequency-change percentage.
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComSFq extends GetCommand {

	public ComSFq() {
		super("SF?", 9);
	}

	public void processValue(CDataBuffer ctx, String s) throws NumberFormatException {
		if(s.charAt(0) != '(') return;	//	not a CMC

		s = this.generalTrimCmc(s);
		if(s.length() != 7) return;	//	length not correct

		ctx.putData(ConstData.HIGH_CHANGEFREQ_PER, new Integer(this.parseInt(s.substring(0, 3))));
		ctx.putData(ConstData.LOW_CHANGEFREQ_PER, new Integer(this.parseInt(s.substring(4))));

		this.received = true;
	}
}
