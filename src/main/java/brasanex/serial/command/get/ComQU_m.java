/*
 * Parses a 16-field reply addressed to one module into that module's buffer: input and output
 * voltages and frequency, battery and bus voltages, temperature, an output-source flag, and fault
 * and warning codes via Warning.table3().
 */
package brasanex.serial.command.get;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComQU_m extends GetCommand {

	public ComQU_m() {
		super("QU", 99);
	}

	public void processValue(CDataBuffer ctx, String s) throws NumberFormatException {
		if(s.charAt(0) != '(') return;	//	not a CMC
		if(s.length() < 98) return;	//	too short

		s = this.generalTrimCmc(s, 1);

		String addr = this.getAddress().getModuleAddr();
		// A reply whose first two characters differ from this command's module address is dropped
		// before anything is stored.
		if( !addr.equals(s.substring(0, 2)) ) return;	//	command not response

		ctx = ctx.getModuleInfo(addr);
		if(ctx == null) return;
		// Fields begin at index 3, after the two-character address and its separator.
		String[] as = s.substring(3).split(" ");
		if(as.length != 16) return;	//	field count not correct

		ctx.setInVoltR(this.parseInt(as[0], 10));			//	1
		ctx.setInVoltS(this.parseInt(as[1], 10));			//	2
		ctx.setInVoltT(this.parseInt(as[2], 10));			//	3
		ctx.setInFreq(this.parseInt(as[3], 10));			//	4

		ctx.setOutVoltR(this.parseInt(as[4], 10));			//	5
		ctx.setOutVoltS(this.parseInt(as[5], 10));			//	6
		ctx.setOutVoltT(this.parseInt(as[6], 10));			//	7
		ctx.setOutFreq(this.parseInt(as[7], 10));			//	8

		ctx.setBatVolt(this.parseInt(as[8], 10));			//	9
		ctx.setNbatVolt(this.parseInt(as[9], 10));			//	10

		ctx.setPBusVolt(this.parseInt(as[10], 10));			//	11
		ctx.setNBusVolt(this.parseInt(as[11], 10));			//	12
		ctx.setInnerTemp(this.parseInt(as[12], 10));			//	13

		processOutsource(ctx, as[13].charAt(0), true);	//	14

		ctx.setFaultCode(	Warning.table3().getFaultCode(as[14]) );
		Warning.table3().processWarning(ctx, as[15]);		//	16

		this.received = true;
	}
}
