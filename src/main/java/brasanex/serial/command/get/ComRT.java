/*
 * Parses an identification reply of exactly 78 characters: firmware version, model name, then
 * eight fields for source, phases, rated output, battery cells and module count. Checks made after
 * the model is stored return without setting received, but version and model stay written.
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComRT extends GetCommand {

	public ComRT() {
		super("RT", 80);
	}

	public void processValue(CDataBuffer ctx, String s) throws NumberFormatException {
		if(s.charAt(0) != '(') return;	//	not a CMC
		s = this.generalTrimCmc(s);
		if(s.length() != 78) return;	//	length not correct

		String version = s.substring(0,5);
		ctx.putData(ConstData.VERSION_FIRMWARE, version);
		// Takes characters 12 to 36 of the reply, trimmed.
		ctx.setModel( s.substring(12,42).substring(0,25).trim() );

		String[] as = s.substring(43).split(" ");
		if(as.length != 8) return;			//	field count not correct

		String s_misc = as[0];
		if(s_misc.length() != 3) return;
		ctx.setInSource( this.parseInt(s_misc.substring(0, 1)) );

		s_misc = as[1];
		if(s_misc.length() != 3) return;
		ctx.setInPhase(this.parseInt(s_misc.substring(0, 1)));
		ctx.setOutPhase(this.parseInt(s_misc.substring(2)));

		ctx.setOutRatedVolt(this.parseInt(as[2], 10));
		ctx.setOutRatedFreq(this.parseInt(as[3], 10));
		int cell_num = this.parseInt(as[4]);
		ctx.setCellNum(cell_num);

		double vol_cell = this.parseDouble(as[5], 10);
		// Battery voltage is cell count times the per-cell value, rounded half to even, so 20
		// cells at 2.25 gives 45.
		ctx.setBatVolt( (int)Math.rint(cell_num*vol_cell) );

		int module_num = this.parseInt(as[6]);
		ctx.putData(ConstData.MAX_MODULE_NUM, new Integer(module_num));
		ctx.setOutRatedVA(module_num * this.parseInt(as[7]));

		this.received = true;
	}
}
