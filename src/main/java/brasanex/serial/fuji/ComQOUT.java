/*
 * Parses the QOUT reply, 98 characters with 17 space-separated fields, into per-phase output
 * voltages, currents and power values, frequency, load and totals. A five-character status field
 * is then decoded into the output-on flag and per-outlet states. Values are stored as they are
 * parsed, so a later rejection still leaves earlier fields set.
 */
package brasanex.serial.fuji;

import brasanex.serial.imp.CDataBuffer;

public class ComQOUT extends ComFujiBase {

	public ComQOUT() {
		super("QOUT", 100);
	}

	@Override
	public void processValue(CDataBuffer buff, String cmc) throws NumberFormatException {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 98) {
			return;
		}

		String[] aa = cmc.split(" ");
		if(aa.length != 17){
			return;
		}
		received = true;

	}

	@Override
	public void processValue(RmiUpsData data, String cmc) {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 98) {
			return;
		}

		String[] aa = cmc.split(" ");
		if(aa.length != 17){
			return;
		}

		// Fields 0 and 3 are each stored twice, as the overall output value and as the R-phase
		// value.
		int out_vr = parseInt(aa[0],10);
		data.setIntValue(ConstRmi.OutputVolt, out_vr);
		data.setIntValue(ConstRmi.OutputVoltR, out_vr);
		int out_vs = parseInt(aa[1],10);
		data.setIntValue(ConstRmi.OutputVoltS, out_vs);
		int out_vt= parseInt(aa[2],10);
		data.setIntValue(ConstRmi.OutputVoltT, out_vt);
		int out_ir = parseInt(aa[3],10);
		data.setIntValue(ConstRmi.OutputCurrent, out_ir);
		data.setIntValue(ConstRmi.OutputCurrentR, out_ir);
		int out_is = parseInt(aa[4],10);
		data.setIntValue(ConstRmi.OutputCurrentS, out_is);
		int out_it = parseInt(aa[5],10);
		data.setIntValue(ConstRmi.OutputCurrentT, out_it);
		int out_hz = parseInt(aa[6],10);
		data.setIntValue(ConstRmi.OutputFreq, out_hz);
		int load = parseInt(aa[7]);
		data.setIntValue(ConstRmi.OutputLoad, load);
		
		int out_wr = parseInt(aa[8],1000);
		data.setIntValue(ConstRmi.OutputWR, out_wr);
		int out_ws = parseInt(aa[9],1000);
		data.setIntValue(ConstRmi.OutputWS, out_ws);
		int out_wt = parseInt(aa[10],1000);
		data.setIntValue(ConstRmi.OutputWT, out_wt);
		int out_var = parseInt(aa[11],1000);
		data.setIntValue(ConstRmi.OutputVAR, out_var);
		int out_vas = parseInt(aa[12],1000);
		data.setIntValue(ConstRmi.OutputVAS, out_vas);
		int out_vat = parseInt(aa[13],1000);
		data.setIntValue(ConstRmi.OutputVAT, out_vat);
		int out_kw = parseInt(aa[14]);
		data.setIntValue(ConstRmi.OutputTotalKW, out_kw);
		int out_kva = parseInt(aa[15]);
		data.setIntValue(ConstRmi.OutputTotalKVA, out_kva);
		
		// A status field that is not five characters returns after fields 0 to 15 are stored, with
		// received still false.
		String aa5 = aa[16];
		if(aa5.length() != 5){
			return;
		}
		// Character 0 gives the output on/off flag; any other character leaves the flag unchanged.
		char c = aa5.charAt(0);
		if(c=='0'){
			data.setOutOn(false);
		}else if (c=='1'){
			data.setOutOn(true);
		}
		int onCount=0;
		// Each '0' maps to status 2 and each '1' to status 1 at that index; for example "10110"
		// sets output on, statuses 1,2,1,1,2 and onCount 4, since positions 1 to 4 count for
		// either digit.
		for (int i = 0; i < 5; i++) {
			c=aa5.charAt(i);
			if(c=='0'){
				data.setIntValue(ConstRmi.OutletStaus_3, 2, i);
				if(i>0){
					onCount ++;
				}
			}else if (c=='1'){
				data.setIntValue(ConstRmi.OutletStaus_3, 1, i);
				if(i>0){
					onCount ++;
				}
			}
		}
		// OutletNumber is left untouched when no position from 1 to 4 holds a 0 or 1.
		if(onCount > 0){
			data.setIntValue(ConstRmi.OutletNumber, onCount);
		}
		
		received = true;
	}

}
