package brasanex.shut.xcp;

import brasanex.serial.xcp.XCPData;

/**
 *change the output state type code to a byte,HID v2.1  1-ON 2-OFF
 */
public class GetItem_OutputState extends GetSetItem
{
	public GetItem_OutputState(int get, int valueType, String[] pathNames, int rate, boolean zeroAll)
	{
		super(get, valueType, pathNames, rate, zeroAll);
	}

	public void fillData(int value, XCPData data)
	{
		data.varType = 2;
		//输出关时为2,否则为1
		if(value == 0)	//输出关
			data.lValue = 2;
		else
			data.lValue = 1;
	}
}
