/*
 * Asks for one outlet's auto-off delay and submits it for that outlet, but only when the reply
 * names the same outlet.
 */
package brasanex.serial.fuji;

import brasanex.serial.imp.CDataBuffer;

public class ComLSASDq extends ComFujiBase {

	private int outlet;

	public ComLSASDq(int outlet) {
		super("LSASD", 10);
		this.outlet = outlet;
	}
	
	@Override
	public String getCommand() {
		String s=super.getCommand();
		// For outlet 3 the command becomes "LSASD03?".
		return s +"0"+outlet+"?";
	}

	@Override
	public void processValue(CDataBuffer buff, String cmc) throws NumberFormatException {
		cmc=generalTrimCmc(cmc,1);
		if(cmc.length() != 8){
			return;
		}
		
		received = true;

	}

	@Override
	public void processValue(RmiUpsData data, String cmc) {
		cmc=generalTrimCmc(cmc,1);
		if(cmc.length() != 8){
			return;
		}
		String[] aa = cmc.split(" ");
		// The 8-character reply must split on a single space into exactly two fields, the outlet
		// number and the delay.
		if(aa.length != 2){
			return ;
		}
		try {
			int i=parseInt(aa[0]);
			if(this.outlet != i){
				return;
			}
			
			i=parseInt(aa[1]);
			// 99999 means no delay is set
			if(i == 99999){
				i=-1;
			}
			data.submitIntValue(ConstRmi.AutoOffDelay_3,i,outlet);
			received = true;
		} catch (Exception e) {
			// Parse failures are printed and leave received false.
			e.printStackTrace();
		}

	}

}
