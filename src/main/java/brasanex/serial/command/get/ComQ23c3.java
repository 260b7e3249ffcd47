/*
 * Parses a 23-field Q2 reply for a three-phase unit into the device's own buffer. It stores input
 * and output voltages, rated input voltage, frequency, battery voltage, temperature, status,
 * capacity, test result, fault code, warnings and volt type. Fields 7 to 9 and 14 are not read.
 * The reply is dropped unless it starts with "(" and is at least 117 chars long.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.serial.imp.CommPortBase;

public class ComQ23c3 extends GetCommand
{
	public ComQ23c3()
	{
		super("Q2", 200);
	}

	public void processValue(CDataBuffer info, String value) throws NumberFormatException
	{
		if (value.charAt(0) != '(')
			return;
		if (value.length() < 117)
			return;
		String tmp = generalTrimCmc(value);

		String[] parts = tmp.split(" ");
		if (parts.length != 23)
			return;
		info.setInVoltR(parseInt(parts[0], 10));
		info.setInVoltS(parseInt(parts[1], 10));
		info.setInVoltT(parseInt(parts[2], 10));
		info.setInRatedVolt(parseInt(parts[3], 10));
		info.setOutVoltR(parseInt(parts[4], 10));
		info.setOutVoltS(parseInt(parts[5], 10));
		info.setOutVoltT(parseInt(parts[6], 10));
		info.setInFreq(parseInt(parts[10], 10));
		info.setBatVolt(parseInt(parts[11], 10));
		info.setInnerTemp(parseInt(parts[12], 10));
		processStatus(info, parts[13]);
		info.setBatCapa(parseInt(parts[15]));
		processTestresult(info, parts[16]);

		info.setFaultCode(Warning.table1().getFaultCode(parts, 17));
		Warning.table1().processWarning(info, parts[21]);

        // The last field carries the voltage-type flags.
        processVoltType(info, parts[22]);

		//输入源为2时，发送 BPS 命令
		if (info.getInSource() == 2)
		{
			// The BPS query goes to this command's address with sendCommand(..., false), and
			// received is still set afterwards.
			ComCommand cmd = new ComBPS();
			cmd.setAddress(getAddress());
			((CommPortBase) commPort).sendCommand(cmd, false);
		}

		received = true;
	}
}
