/*
 * Answers XCP "is" queries by mapping a few query numbers onto alarm lookups through the device's
 * i_Get. Query 2 scans a list of alarms and reports true if any one is active. Queries 7, 9, 11
 * and 18 each read a single alarm. Any other number keeps the device's alarm not-supported code.
 */
package brasanex.shut.xcp;

import brasanex.serial.xcp.XCPConst_Alarm;
import brasanex.serial.xcp.XCPConst_I;
import brasanex.serial.xcp.XCPData;

public class XcpIsItems implements XCPConst_I, XCPConst_Alarm
{
	// alarm codes that indicate an AC input problem
    private static final int []acFails = new int[]
	{
		6,
		7,
		8,
		57
	};

	/**
	 * For query 2, an alarm whose lookup fails is skipped, and the first active alarm returns at
	 * once. If none is active, data is forced to boolean false. The returned code is whatever the
	 * last lookup gave, or READERROR if the scan threw.
	 */
	public static int i_IS(int which, XCPData data, XcpShutDevice device)
	{
		int err = device.getNotSupport(1);

		if (which == 2)
		{
			try
			{
				for(int i = 0; i < acFails.length; i++)
				{
					err =  device.i_Get(1, acFails[i], 0, 0, data);
					if(err != brasanex.serial.xcp.XCPConst_Error.XCPERR_NOERROR) continue;
					if(data.getBooleanValue())
					{
						return err;
					}
				}
			}
			catch (Exception ex)
			{
			    err = brasanex.serial.xcp.XCPConst_Error.XCPERR_READERROR;
			}

			data.varType = 6;
			data.boolValue = false;
		}
		else if (which == 7)
		{
			err = device.i_Get(1, 56, 0, 0, data);
		}
		else if (which == 9)
		{
			err = device.i_Get(1, 143, 0, 0, data);
		}
		else if (which == 11)
		{
			err = device.i_Get(1, 25, 0, 0, data);
		}
		else if (which == 18)
		{
			err = device.i_Get(1, 500, 0, 0, data);
		}
		return err;
	}
}
