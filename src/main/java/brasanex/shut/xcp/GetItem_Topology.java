/*
 * Get item that passes a raw topology value through with varType 2, except that 1 is reported as
 * 32; a 3 stays 3.
 */
package brasanex.shut.xcp;

import brasanex.serial.xcp.XCPData;

public class GetItem_Topology extends GetSetItem
{
	public GetItem_Topology(int get, int valueType, String[] pathNames, int rate, boolean zeroAll)
	{
		super(get, valueType, pathNames, rate, zeroAll);
	}

	public void fillData(int value, XCPData data)
	{
		data.varType = 2;
		switch(value)
		{
			case 1:
				data.lValue = 32;
				break;
			default:
				data.lValue = value;
				break;
		}
	}
}
