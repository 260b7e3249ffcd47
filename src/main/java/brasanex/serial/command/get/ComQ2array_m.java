/*
 * Parses a Q2 reply tagged with a two-char module address, for modules of a parallel array.
 * Address "00" writes into the current buffer; any other address writes into that module's child
 * buffer, if one exists. saveValue applies the 23 fields. processVoltType first sets input phases,
 * output phase and output volt type.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

//Q2 系列并机模组状态
public class ComQ2array_m extends GetCommand {

	public ComQ2array_m() {
		super("Q2", 200);
	}

	public void processValue(CDataBuffer info, String value)
			throws NumberFormatException {
		if (value.charAt(0) != '(')
			return;
		if (value.length() < 118)
			return;
		String tmp = generalTrimCmc(value, 1);
		String addr = getAddress().getModuleAddr();
		// A reply whose leading address differs from this command's module address is ignored.
		if (!addr.equals(tmp.substring(0, 2)))
			return;

		String[] parts = tmp.substring(3).split(" ");
		if (parts.length != 23)
			return;

		if("00".equals(addr)) //地址为00时直接保存在当前缓冲区
			saveValue(info, parts);
		else {
			// Without a child buffer for this address, nothing is stored and received stays false.
			info = info.getModuleInfo(addr);
			if (info == null)
				return;
			saveValue(info, parts);
		}
		received = true;
	}  
	
	private void saveValue(CDataBuffer info, String[] parts) {
		// Volt type must come first, because the S and T input voltages are stored only when it
		// has marked the input as three-phase.
		processVoltType(info, parts[22]);
		info.setInVoltR(parseInt(parts[0], 10));
		if(info.getInPhase() == 3) {
			info.setInVoltS(parseInt(parts[1], 10));
			info.setInVoltT(parseInt(parts[2], 10));			
		}
		info.setInRatedVolt(parseInt(parts[3], 10));
		info.setOutVoltR(parseInt(parts[4], 10));
		info.setOutCurR(parseInt(parts[7], 10));
		info.setInFreq(parseInt(parts[10], 10));
		info.setBatVolt(parseInt(parts[11], 10));
		info.setInnerTemp(parseInt(parts[12], 10));
		processStatus(info, parts[13]);
		// The battery time field splits at index 3: the first three chars go through parseInt with
		// 60 and are summed with the chars from index 4 on.
		String tmp_Time = parts[14];
		String bTime = tmp_Time.substring(0, 3);
		String bSec = tmp_Time.substring(4);
		info.setBatTime(parseInt(bTime,60) + parseInt(bSec));
		info.setBatCapa(parseInt(parts[15]));
		processTestresult(info, parts[16]);

		info.setFaultCode(Warning.table1().getFaultCode(parts, 17));
		Warning.table1().processWarning(
				info, parts[21]);
	}
	/**
	 * 设置输入输出电压类型 bit0：市电类型=0:单相，=1:三相 bit1：负载电压类型=0:单相，=1:三相（三进三出机型）
	 *
	 * @param input 输入市电类型
	 */
	protected void processVoltType(CDataBuffer info, String input) {
		int loadFlag = -1;
		int voltFlag = -1;
		// Any input not exactly two chars leaves phases and volt type unchanged.
		if (input.length() != 2)
			return;
		// 市电如果是第一位=1,则是三相他，=0是单相
		loadFlag = input.charAt(0) - '0';
		if (loadFlag == 1)
			info.setInPhase(3);
		else
			info.setInPhase(1);

		// 输出一律按单相处理
			info.setOutPhase(1);

		// The second char '1' gives output volt type 1; any other char gives 0.
		voltFlag = input.charAt(1) - '0';
		if (voltFlag == 1) {
			info.setOutVoltType(1);
		} else {
			info.setOutVoltType(0);
		}
	}
}
