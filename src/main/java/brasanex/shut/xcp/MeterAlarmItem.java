/*
 * Alarm item bound to one XCP path, resolved to HIDData on the first getParsedHidData call and
 * cached, null included, until resetHidData clears the flag. The index argument is ignored and the
 * value type is fixed at 1. In getPathMes, id rather than the item code selects the message text.
 */
package brasanex.shut.xcp;

import brasanex.shut.parser.HIDData;
import brasanex.shut.parser.HIDPathData;

public class MeterAlarmItem extends XcpDataItem
{
	private int itemType;
	private int id;

	private String xcpPath;

	private boolean searched;
	private HIDData hdata;

	/**
	 * This form uses 1 as the rate type.
	 */
	public MeterAlarmItem(int item, int id, String pathName)
	{
		this(item, id, pathName, 1);
	}
	public MeterAlarmItem(int item, int id, String pathName, int rateType)
	{
		super(item, rateType);
		this.id = id;
		xcpPath = pathName;
	}

	public HIDData getParsedHidData(HIDPathData pathData, int index)
	{
		if(!searched)
		{
			searched = true;
			hdata = XcpPath2HidPath.getParsedHidData(pathData, xcpPath);
		}

		return hdata;
	}

	public void resetHidData()
	{
		searched = false;
	}

	public int getValueType()
	{
		return 1;
	}

	void setItemType(int type)
	{
		itemType = type;
	}

	public String getPathMes()
	{
		String mes = XcpApiMessage.getMes(itemType, id)+" "+toString()+"\n";
		mes = mes+"  "+xcpPath+" = ";
		String[] shexs = XcpPath2HidPath.getHidPaths(xcpPath);
		if(shexs==null || shexs.length==0)
			mes = mes+" !!!!!! No XcpPath2HidPath";
		else
			for(int j=0;j<shexs.length;j++)
			{
				if(j>0)
					mes = mes+", ";
				mes = mes+shexs[j];
			}

		return mes;
	}
}
