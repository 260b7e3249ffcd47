/*
 * Variant of the Q4 parser that stores field 3 as battery capacity and skips rated input voltage;
 * the other fields and flag decoding are shared. A unit is treated as single when its address has
 * no parallel part. A fault flag then queues a QF query for single units and a parallel QF variant
 * otherwise.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.ComCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.serial.imp.CommPortBase;
import brasanex.tool.Strtool;

//使用$Q4协议，第4个字段为电池容量
public class ComQ4_xp extends ComQ4 {
    /**
     * This is set in processValue and read in sendQF, which runs during processQ4Status, so it
     * always reflects the current reply.
     */
    private boolean single;
    
    public void processValue(CDataBuffer info, String value) throws NumberFormatException {
        // Replies under 10 chars are dropped before any field is read.
        if (value.length() < 10)
            return;
        single = Strtool.isEmpty(getAddress().getParallelAddr());
	    
        String tmp = generalTrimCmc(value);
		// 返回13个或12个参数
        String[] parts = tmp.split(" ");
        if (parts.length != 13 && parts.length != 12)
        	return;
        
		info.setInVoltR(parseInt(parts[0], 10));
		info.setBatCapa(parseInt(parts[3]));
		info.setOutVoltR(parseInt(parts[4], 10));
		info.setOutCurPer(parseInt(parts[5]));
		info.setOutLoadR(parseInt(parts[6]));
		info.setInFreq(parseInt(parts[7],10));
		info.setPBusVolt(parseInt(parts[8],10));
		info.setNBusVolt(parseInt(parts[9],10));
		info.setBatVolt(parseInt(parts[10],10));
		info.setInnerTemp(parseInt(parts[11],10));
        // 只有13个参数时才带状态字段
		if(parts.length == 13)
			processQ4Status(info, parts[12]);
        received = true;
    }
    
    /**
     * The chosen fault query is sent to the same address as this command.
     */
    protected void sendQF() {
    	ComCommand cmd;
    	if(single)
    		cmd = new ComQF();
    	else
    		cmd = new ComQF_xp_parallel();
    	cmd.setAddress(getAddress());
		((CommPortBase) commPort).sendCommand(cmd, false);
    }
    
}
