/*
 * Parses the Q6 reply of 20 space-separated fields, at least 108 chars and starting with "(", into
 * three-phase input and output voltages, both frequencies, two battery voltages, temperature,
 * battery time and capacity. A two-char field then gives output source and test result. Fault
 * code, warnings and volt type follow. Fields 8 to 10 are not read.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComQ6 extends GetCommand
{
	public ComQ6()
	{
		super("Q6", 110);
	}

	public void processValue(CDataBuffer info, String value) throws NumberFormatException
	{
		if(value.charAt(0) != '(')
			return;
		if(value.length() < 108)
			return;
		String tmp = generalTrimCmc(value);

		String[] parts = tmp.split(" ");
		if(parts.length != 20)
				return;
		info.setInVoltR(parseInt(parts[0], 10));
		info.setInVoltS(parseInt(parts[1], 10));
		info.setInVoltT(parseInt(parts[2], 10));
		info.setInFreq(parseInt(parts[3], 10));
		
		info.setOutVoltR(parseInt(parts[4], 10));
		info.setOutVoltS(parseInt(parts[5], 10));
		info.setOutVoltT(parseInt(parts[6], 10));
		info.setOutFreq(parseInt(parts[7], 10));
				
		info.setBatVolt(parseInt(parts[11], 10));
		info.setNbatVolt(parseInt(parts[12], 10));
		
		info.setInnerTemp(parseInt(parts[13], 10));
		info.setBatTime(parseInt(parts[14]));
		info.setBatCapa(parseInt(parts[15]));
		
		String tmpStr = parts[16];
		// Field 16 must be exactly two chars, output source then test result. Otherwise the fault
		// code, warnings and volt type are skipped and received stays false.
		if(tmpStr.length() != 2)
			return;
		processOutsource(info, tmpStr.charAt(0));
		
		processTestresult(info, tmpStr.substring(1));

		//parts[17]是故障码
		info.setFaultCode(Warning.table3().getFaultCode(parts[17]));
		// Warnings are decoded from field 18 with the same table used for the fault code.
		Warning.table3().processWarning(info, parts[18]);
		
        processVoltType(info, parts[19]);
	
		received = true;
	}
}
