/*
 * Parses a 15-field reply addressed to one module and stores it in that module's own buffer, not
 * the top-level one. It covers input voltages, frequency and currents, charger voltages and
 * currents, temperature and an output-source flag, then fault and warning codes via
 * Warning.table3().
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComQC_m extends GetCommand {

	public ComQC_m() {
		super("QC", 89);
	}

	public void processValue(CDataBuffer ctx, String s) throws NumberFormatException {
		if(s.charAt(0) != '(') return;	//	not a CMC
		if(s.length() < 88) return;	//	too short

		s = this.generalTrimCmc(s, 1);

		String addr = this.getAddress().getModuleAddr();
		// The first two characters of the trimmed reply must equal this command's module address;
		// a reply for another module is dropped.
		if( !addr.equals(s.substring(0, 2)) ) return;	//	command not response

		// From here every write goes to the buffer returned for that address; null means no module
		// entry exists, so nothing is stored.
		ctx = ctx.getModuleInfo(addr);
		if(ctx == null) return;
		// Fields start at index 3, after the two address characters and a separator.
		String[] as = s.substring(3).split(" ");
		if(as.length != 15) return;	//	field count not correct

		ctx.setInVoltR(this.parseInt(as[0], 10));			//	1
		ctx.setInVoltS(this.parseInt(as[1], 10));			//	2
		ctx.setInVoltT(this.parseInt(as[2], 10));			//	3
		ctx.setInFreq(this.parseInt(as[3], 10));			//	4
		ctx.putData(ConstData.IN_CURRENT_R, new Integer(this.parseInt(as[4], 10)));		//	5
		ctx.putData(ConstData.IN_CURRENT_S, new Integer(this.parseInt(as[5], 10)));		//	6
		ctx.putData(ConstData.IN_CURRENT_T, new Integer(this.parseInt(as[6], 10)));		//	7
		ctx.putData(ConstData.P_CHARGE_VOLT, new Integer(this.parseInt(as[7], 10)));		//	8
		ctx.putData(ConstData.N_CHARGE_VOLT, new Integer(this.parseInt(as[8], 10)));		//	9
		ctx.putData(ConstData.P_CHARGE_CURRENT, new Integer(this.parseInt(as[9], 10)));		//	10
		ctx.putData(ConstData.N_CHARGE_CURRENT, new Integer(this.parseInt(as[10], 10)));		//	11
		ctx.setInnerTemp(this.parseInt(as[11], 10));			//	12

		processOutsource(ctx, as[12].charAt(0), true);	//	13

		ctx.setFaultCode(	Warning.table3().getFaultCode(as[13]) );
		Warning.table3().processWarning(ctx, as[14]);

		this.received = true;
	}
}
