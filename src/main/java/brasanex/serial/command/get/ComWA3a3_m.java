/*
 * Overrides ComWA3c3 parsing for replies with a two-part module address and stores per-phase
 * power, apparent power, current and one shared load value in that module's buffer.
 */
package brasanex.serial.command.get;

import brasanex.serial.imp.CDataBuffer;

public class ComWA3a3_m extends ComWA3c3 {


	public void processValue(CDataBuffer ctx, String s) throws NumberFormatException {
		if(s.charAt(0) != '(') return;
		if(s.length() < 71) return;

		s = this.generalTrimCmc(s, 2);

		String addr = this.getAddress().getModuleAddr();
		// The address is rebuilt from characters 0–1 and 3–4 joined by a comma, so a trimmed reply
		// starting "01 02" matches "01,02"; the character at index 2 is skipped.
		if( !addr.equals( s.substring(0, 2) + "," + s.substring(3, 5) ) ) return;

		ctx = ctx.getModuleInfo(addr);
		if(ctx == null) return;

		String[] as = s.substring(6).split(" ");
		if(as.length != 12) return;

		ctx.setOutPowerR( this.parseInt(as[0], 1000) );		//	1
		ctx.setOutPowerS( this.parseInt(as[1], 1000) );		//	2
		ctx.setOutPowerT( this.parseInt(as[2], 1000) );		//	3
		ctx.setOutVAR(this.parseInt(as[3], 1000));			//	4
		ctx.setOutVAS(this.parseInt(as[4], 1000));			//	5
		ctx.setOutVAT(this.parseInt(as[5], 1000));			//	6

		ctx.setOutCurR(this.parseInt(as[8], 10));			//	9
		ctx.setOutCurS(this.parseInt(as[9], 10));			//	10
		ctx.setOutCurT(this.parseInt(as[10], 10));			//	11

		int pr = this.parseInt(as[11]);
		ctx.setOutLoadR(pr);
		ctx.setOutLoadS(pr);
		ctx.setOutLoadT(pr);

		this.received = true;
	}
}
