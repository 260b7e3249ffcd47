package brasanex.shut.xcp;

import brasanex.shut.parser.HIDData;
import brasanex.shut.parser.HIDPathData;

public class MeterAlarmItem extends XcpDataItem
{
	private int itemType;
	private int option1;

	private String xcpPath;

	private boolean searched;
	private HIDData hdata;

	public MeterAlarmItem(int item, int instance, String pathName)
	{
		this(item, instance, pathName, 1);
	}
	public MeterAlarmItem(int item, int instance, String pathName, int rateType)
	{
		super(item, rateType);
		option1 = instance;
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
		String mes = XcpApiMessage.getMes(itemType, option1)+" "+toString()+"\n";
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
