/*
 * Parses the Q4 reply of 12 or 13 fields into voltages, output current, load, frequency, bus
 * voltages, battery voltage and temperature. The optional thirteenth field is a string of letter
 * flags that processQ4Status decodes. That decoding sets AC, battery, output-source, shutdown and
 * test states and adds or removes events. When a fault flag is present, sendQF queues a QF query
 * instead of clearing the fault state.
 */
package brasanex.serial.command.get;

import brasanex.event.ConstTrap;
import brasanex.serial.command.ComCommand;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.serial.imp.CommPortBase;

public class ComQ4 extends GetCommand
{
	public ComQ4()
	{
		super("Q4", 100);
	}

	public void processValue(CDataBuffer info, String value) throws NumberFormatException
	{
		String tmp = generalTrimCmc(value);
		// 返回13个或12个参数
		String[] parts = tmp.split(" ");
		if ((parts.length != 13) && (parts.length != 12))
			return;

		info.setInVoltR(parseInt(parts[0], 10));
		info.setInRatedVolt(parseInt(parts[3], 10));
		info.setOutVoltR(parseInt(parts[4], 10));
		info.setOutCurPer(parseInt(parts[5]));
		info.setOutLoadR(parseInt(parts[6]));
		info.setInFreq(parseInt(parts[7], 10));
		info.setPBusVolt(parseInt(parts[8], 10));
		info.setNBusVolt(parseInt(parts[9], 10));
		info.setBatVolt(parseInt(parts[10], 10));
		info.setInnerTemp(parseInt(parts[11], 10));
		// 只有13个参数时才带状态字段
		if (parts.length == 13)
			processQ4Status(info, parts[12]);
		received = true;
	}

	/**
	 * Each flag is detected by indexOf anywhere in the string, so the order of letters does not
	 * matter.
	 */
	protected void processQ4Status(CDataBuffer info, String value)
	{
		int i = value.indexOf('A');
		if (i >= 0)
			info.setACFail(AC_FAIL);
		else
			info.setACFail(AC_NORMAL);

		i = value.indexOf('B');
		if (i >= 0)
			info.setBatstatus(BATSTATUS_LOW);
		else
			info.clearBatstatus(BATSTATUS_LOW);

		i = value.indexOf('C');
		// C only sets bypass and M only sets normal; when neither is present, the output source
		// keeps its previous value.
		if (i >= 0)
			info.setOutsource(OUTSOURCE_BYPASS);

		i = value.indexOf('D');
		// D defers fault handling to the QF reply; without D the fault state and code are reset.
		if (i >= 0)
			sendQF();
		else
		{
			info.setUpsFail(UPS_NORMAL);
			info.setFaultCode("");
		}

		// Test result precedence is E, then I, then J, then K; with none of them present, the
		// previous result is kept.
		i = value.indexOf('E');
		if (i >= 0)
			info.setTestresult(TESTRESULT_INPROGRESS);
		else
		{
			i = value.indexOf('I');
			if (i >= 0)
				info.setTestresult(TESTRESULT_PASS);
			else
			{
				i = value.indexOf('J');
				if (i >= 0)
					info
							.setTestresult(TESTRESULT_ERROR);
				else
				{
					i = value.indexOf('K');
					if (i >= 0)
						info
								.setTestresult(TESTRESULT_NOINIT);
				}
			}
		}

		i = value.indexOf('F');
		int shutdown = (i >= 0) ? SHUTDOWN_ACTIVE
				: SHUTDOWN_NOACT;
		info.setShutdown(shutdown);

		// G, H and N each add their event when present and remove it when absent, so events track
		// the latest reply.
		i = value.indexOf('G');
		if (i >= 0)
		{
			info.addEvent(ConstTrap.ID_ushaUpsSitefault);
		}
		else
			info.removeEvent(ConstTrap.ID_ushaUpsSitefault);

		i = value.indexOf('H');
		if (i >= 0)
		{
			info.addEvent(ConstTrap.ID_eventEpromFail);
		}
		else
			info.removeEvent(ConstTrap.ID_eventEpromFail);

		i = value.indexOf('M');
		if (i >= 0)
		{
			info.setOutsource(OUTSOURCE_NORMAL);
		}

		i = value.indexOf('N');
		if (i >= 0)
		{
			info.addEvent(ConstTrap.ID_ushaUpsOverLoad);
		}
		else
			info.removeEvent(ConstTrap.ID_ushaUpsOverLoad);
	}

	/**
	 * Subclasses override this to choose a different fault query.
	 */
	protected void sendQF()
	{
		ComCommand qf = new ComQF();
		qf.setAddress(getAddress());
		((CommPortBase) commPort).sendCommand(qf, false);
	}
}
