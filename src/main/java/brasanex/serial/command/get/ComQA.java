/*
 * Parses a 33-field space-separated status reply into the shared buffer: per-phase input and
 * output readings, battery, temperature, load and test result, then fault and warning codes
 * through Warning.table1(). A failed check returns before any field is written, and received is
 * set only after the last store.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComQA extends GetCommand {

	/**
	 * Overrides the inherited wait with 950.
	 */
	protected long getWaitTime() { return 950L; }

	public ComQA() {
		super("QA", 200);
	}

	public void processValue(CDataBuffer ctx, String s) throws NumberFormatException {
		if(s.charAt(0) != '(') return;	//	not a CMC
		if(s.length() < 122) return;	//	too short
		String[] as = this.generalTrimCmc(s).split(" ");
		if(as.length != 33) return;	//	field count not correct

		ctx.setInVoltR(this.parseInt(as[0], 10));			//	1
		ctx.setInVoltS(this.parseInt(as[1], 10));			//	2
		ctx.setInVoltT(this.parseInt(as[2], 10));			//	3
		ctx.setInRatedVolt(this.parseInt(as[3], 10));		//	4
		ctx.setOutVoltR(this.parseInt(as[4], 10));			//	5
		ctx.setOutVoltS(this.parseInt(as[5], 10));			//	6
		ctx.setOutVoltT(this.parseInt(as[6], 10));			//	7
		ctx.setOutCurR(this.parseInt(as[7], 10));			//	8
		ctx.setOutCurS(this.parseInt(as[8], 10));			//	9
		ctx.setOutCurT(this.parseInt(as[9], 10));			//	10
		ctx.setInFreq(this.parseInt(as[10], 10));			//	11
		ctx.setBatVolt(this.parseInt(as[11], 10));			//	12
		ctx.setNbatVolt(this.parseInt(as[12], 10));			//	13
		ctx.setOutPowerR( this.parseInt(as[13], 1000) );		//	14
		ctx.setOutPowerS( this.parseInt(as[14], 1000) );		//	15
		ctx.setOutPowerT( this.parseInt(as[15], 1000) );		//	16
		ctx.setOutVAR(this.parseInt(as[16], 1000));			// 	17
		ctx.setOutVAS(this.parseInt(as[17], 1000));			//	18
		ctx.setOutVAT(this.parseInt(as[18], 1000));			//	19

		this.processStatus(ctx, as[19]);		//	20

		// Field 21 is split around its fourth character, which is skipped. For "012:30", "012" is
		// parsed with 60 as the second argument, "30" is parsed plainly, and the two results are
		// summed. The field must be at least four characters long.
		String s_left = as[20].substring(0,3);
		String s_right = as[20].substring(4);
		ctx.setBatTime(this.parseInt(s_left, 60) + this.parseInt(s_right));		//	21
		ctx.setBatCapa(this.parseInt(as[21]));
		ctx.setInnerTemp(this.parseInt(as[22], 10));

		this.processTestresult(ctx, as[23]);					//	24

		int pr = this.parseInt(as[24]);
		ctx.setOutLoadR(pr);
		ctx.setOutLoadS(pr);
		ctx.setOutLoadT(pr);
		ctx.setInVoltType(1);
		ctx.setOutVoltType(1);

		// The whole array goes to getFaultCode with start index 28, while warnings come from the
		// last field, index 32.
		ctx.setFaultCode(	Warning.table1().getFaultCode(as, 28) );

		Warning.table1().processWarning(ctx, as[32]);

		this.received = true;
	}
}
