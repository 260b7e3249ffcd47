/*
 * Parses the QIN reply, 93 characters holding 16 space-separated fields, into per-phase input
 * voltages and currents, input frequency, bypass voltages and frequency, and positive and negative
 * bus voltages. The buffer overload applies the same length and field-count checks but stores
 * nothing.
 */
package brasanex.serial.fuji;

import brasanex.serial.imp.CDataBuffer;

public class ComQIN extends ComFujiBase {

	public ComQIN() {
		super("QIN", 95);
	}

	@Override
	public void processValue(CDataBuffer buff, String cmc) throws NumberFormatException {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 93) {
			return;
		}

		String[] aa = cmc.split(" ");
		if (aa.length != 16) {
			return;
		}
		received = true;

	}

	@Override
	public void processValue(RmiUpsData data, String cmc) {
		cmc = generalTrimCmc(cmc);
		if (cmc.length() != 93) {
			return;
		}

		String[] aa = cmc.split(" ");
		if (aa.length != 16) {
			return;
		}

		int in_vr = parseInt(aa[0],10);
		// Field 0 is stored twice, as the general input voltage and as the R-phase value.
		data.setIntValue(ConstRmi.InputVolt, in_vr);
		data.setIntValue(ConstRmi.InputVoltR, in_vr);
		int in_vs = parseInt(aa[1],10);
		data.setIntValue(ConstRmi.InputVoltS, in_vs);
		int in_vt= parseInt(aa[2],10);
		data.setIntValue(ConstRmi.InputVoltT, in_vt);

		int in_ir = parseInt(aa[3],10);

		data.setIntValue(ConstRmi.InputCurrentR, in_ir);

		int in_is = parseInt(aa[4],10);
		data.setIntValue(ConstRmi.InputCurrentS, in_is);

		int in_it = parseInt(aa[5],10);
		data.setIntValue(ConstRmi.InputCurrentT, in_it);

		int in_hz = parseInt(aa[6],10);
		data.setIntValue(ConstRmi.InputFreq, in_hz);

		int in_Bps_Vr = parseInt(aa[7],10);
		data.setIntValue(ConstRmi.InputVoltBpsR, in_Bps_Vr);

		int in_Bps_Vs = parseInt(aa[8],10);
		data.setIntValue(ConstRmi.InputVoltBpsS, in_Bps_Vs);

		int in_Bps_Vt = parseInt(aa[9],10);
		data.setIntValue(ConstRmi.InputVoltBpsT, in_Bps_Vt);
		
		// Fields 10 to 12 are not read; parsing continues at field 13.
		int in_Bps_Hz = parseInt(aa[13],10);
		data.setIntValue(ConstRmi.InputBpsFreq, in_Bps_Hz);
		int busPlus = parseInt(aa[14],10);
		data.setIntValue(ConstRmi.PositiveBUSVolt, busPlus);
		int busMinus = parseInt(aa[15],10);
		data.setIntValue(ConstRmi.NegativeBUSVolt, busMinus);
		
		
		// received is set only after all fields are stored.
		received = true;
	}

}
