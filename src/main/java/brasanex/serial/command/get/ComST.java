/*
 * Requires at least 95 characters and 16 fields, then stores only the first four: the three bypass
 * input voltages and the bypass frequency. The other twelve fields are not read.
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComST extends GetCommand {

	public ComST() {
		super("ST", 96);
	}

	public void processValue(CDataBuffer ctx, String s) throws NumberFormatException {
		if(s.charAt(0) != '(') return;	//	not a CMC
		if(s.length() < 95) return;	//	too short

		String[] as = this.generalTrimCmc(s).split(" ");
		if(as.length != 16) return;	//	field count not correct

		ctx.putData(ConstData.INVOLT_BYPASS_R, new Integer(this.parseInt(as[0], 10)));
		ctx.putData(ConstData.INVOLT_BYPASS_S, new Integer(this.parseInt(as[1], 10)));
		ctx.putData(ConstData.INVOLT_BYPASS_T, new Integer(this.parseInt(as[2], 10)));
		ctx.putData(ConstData.INFREQ_BYPASS, new Integer(this.parseInt(as[3], 10)));

		this.received = true;
	}
}
