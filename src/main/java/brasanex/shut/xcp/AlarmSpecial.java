/*
 * Static helpers for alarm codes 172 and 173, whose raw alarm value is masked by an enable flag
 * read from the device. isSpecialItem lets callers route these codes here. getSpecialAlarm reads
 * the flag with i_IS(18, ...) into data, then fills data with the item value through getInt. It
 * clears the boolean for 172 when the flag is off, and for 173 when the flag is on.
 */
package brasanex.shut.xcp;

import brasanex.serial.xcp.XCPConst_Alarm;
import brasanex.serial.xcp.XCPConst_Error;
import brasanex.serial.xcp.XCPConst_I;
import brasanex.serial.xcp.XCPData;
import brasanex.shut.parser.HIDData;

/**
 * 特殊报警点(172,173),依据使能标志决定是否报警
 */
public class AlarmSpecial implements XCPConst_Error, XCPConst_I, XCPConst_Alarm
{
	private AlarmSpecial()
	{
	}

	/**
	 * type=xlItemType, code=getCode
	 */
	public static boolean isSpecialItem(int type, int code)
	{
		boolean isSpe = false;
		if(type == 1)
		{
			switch(code)
			{
			case 172:
			case 173:
				isSpe = true;
				break;
			}
		}

		return isSpe;
	}

	public static int getSpecialAlarm(XcpShutDevice device, int code, XcpDataItem item, HIDData hidData, XCPData data)
	{
		// Any other code leaves the result as XCPERR_ALARMNOTSUPPORTED.
		int re = XCPERR_ALARMNOTSUPPORTED;
		switch(code)
		{
		case 172:
		case 173:
			//先取使能标志
			re = device.i_IS(18, 0, 0, 0, data);
			if(re != XCPERR_NOERROR)
				break;

			try
			{
				// The flag is copied to a local here because getInt is then given the same data
				// object.
				boolean enabled = data.getBooleanValue();
				re = device.getInt(item, hidData, data);
				if(re == XCPERR_NOERROR)
				{
					//在 不超长 关时,不产生报警
					//在 不超短 开时,不产生报警
					if(code == 172)
					{
						if(!enabled)
							data.boolValue = false;
					} else
					{
						if(enabled)
							data.boolValue = false;
					}
				}
			} catch(Exception ex)
			{
				ex.printStackTrace();
				re = XCPERR_DATAINVALID;
			}

			break;
		}

		return re;
	}
}
