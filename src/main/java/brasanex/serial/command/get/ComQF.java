/*
 * Reads only the first of 12 fields as a two-character fault code. "00" marks the reply received
 * and changes nothing; any other value sets UPS_FAIL and stores the code.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComQF extends GetCommand {

	public ComQF() {
		super("QF", 64);
	}

	public void processValue(CDataBuffer ctx, String s) throws NumberFormatException {
		if(s.charAt(0) != '(') return;	//	not a CMC

		String[] as = this.generalTrimCmc(s, 1).split(" ");
		if(as.length != 12) return;	//	field count not correct

		if( as[0].length() == 2 ) {
			if( !"00".equals(as[0]) ) {
				ctx.setUpsFail(UPS_FAIL);
				ctx.setFaultCode( as[0] );
			}
			this.received = true;
		}
	}
}
