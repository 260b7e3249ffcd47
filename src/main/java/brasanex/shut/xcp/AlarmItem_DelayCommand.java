/*
 * Delay-command alarm item whose fillData sets varType 6 and reports true once the value reaches
 * getRate().
 */
package brasanex.shut.xcp;

import brasanex.serial.xcp.XCPData;

public class AlarmItem_DelayCommand extends MeterAlarmItem
{
	public AlarmItem_DelayCommand(int id, String pathName)
	{
		super(1, id, pathName);
	}

	public void fillData(int value, XCPData data)
	{
		data.varType = 6;
		data.boolValue = value>=getRate();
	}
}
