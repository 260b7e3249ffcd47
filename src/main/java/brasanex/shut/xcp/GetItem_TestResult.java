/*
 * Get item that sets varType 2 and translates a raw test-result code into another number: 1→2, 2
 * and 3→4, 4→3, 5→1, 6→7, 7→5.
 */
package brasanex.shut.xcp;

import brasanex.serial.xcp.XCPData;

public class GetItem_TestResult extends GetSetItem
{
	public GetItem_TestResult(int get, int valueType, String[] pathNames, int rate, boolean zeroAll)
	{
		super(get, valueType, pathNames, rate, zeroAll);
	}

	public void fillData(int value, XCPData data)
	{
		data.varType = 2;
		switch(value)
		{
			case 1:
				data.lValue = 2;
				break;
			case 2:
			case 3:
				data.lValue = 4;
				break;
			case 4:
				data.lValue = 3;
				break;
			case 5:
				data.lValue = 1;
				break;
			case 6:
				data.lValue = 7;
				break;
			case 7:
				data.lValue = 5;
				break;
			// Values outside 1–7 leave lValue as data already held it.
			default:
				break;
		}
	}
}
