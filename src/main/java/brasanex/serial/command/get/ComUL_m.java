/*
 * Parses a ten-field reply into the buffer of this command's module: per-phase output current, one
 * load value copied to all three phases, apparent power and real power.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComUL_m extends GetCommand {

	public ComUL_m() {
		super("UL", 62);
	}

	public void processValue(CDataBuffer ctx, String s) throws NumberFormatException {
		if(s.charAt(0) != '(') return;	//	not a CMC
		if(s.length() < 61) return;	//	too short

		s = this.generalTrimCmc(s, 1);

		// Unlike ComQC_m and ComQU_m, this does not compare the reply's address prefix; the first
		// three characters are skipped unchecked.
		ctx = ctx.getModuleInfo( this.getAddress().getModuleAddr() );
		if(ctx == null) return;		//	no corresponding module, no process
		String[] as = s.substring(3).split(" ");
		if(as.length != 10) return;	//	field count not correct

		ctx.setOutCurR(this.parseInt(as[0], 10));
		ctx.setOutCurS(this.parseInt(as[1], 10));
		ctx.setOutCurT(this.parseInt(as[2], 10));

		int pr = this.parseInt(as[3]);
		ctx.setOutLoadR(pr);
		ctx.setOutLoadS(pr);
		ctx.setOutLoadT(pr);

		ctx.setOutVAR(this.parseInt(as[4]));
		ctx.setOutVAS(this.parseInt(as[5]));
		ctx.setOutVAT(this.parseInt(as[6]));

		ctx.setOutPowerR(this.parseInt(as[7]));
		ctx.setOutPowerS(this.parseInt(as[8]));
		ctx.setOutPowerT(this.parseInt(as[9]));

		this.received = true;
	}
}
