/*
 * Get/set item that maps one or more XCP path names to parsed HIDData. Each path is parsed lazily
 * on first request and cached until resetHidData. The caller's index picks the path, and
 * getPathMes renders every path with its HID path strings for diagnostics.
 */
package brasanex.shut.xcp;

import brasanex.shut.parser.HIDData;
import brasanex.shut.parser.HIDPathData;

/**
 * xcp get,set item
 */
public class GetSetItem extends XcpDataItem
{
	private int valueType;

	private int itemType;

	private String[] xcpPaths;

	/**
	 * searcheds[i] records whether hdatas[i] has been resolved, and a null result is cached as
	 * well, so a missing path is not parsed again.
	 */
	private boolean[] searcheds;
	private HIDData[] hdatas;
	boolean firstAll;	//是否以第0个路径代表全部

	public GetSetItem(int get, int valueType, String[] xcpPathNames, int rate, boolean zeroAll)
	{
		super(get, rate);
		this.valueType = valueType;
		firstAll = zeroAll;
		//paths hdatas searched 一一对应,减少判断
		xcpPaths = xcpPathNames;
		searcheds = new boolean[xcpPaths.length];
		hdatas = new HIDData[xcpPaths.length];
	}

	public void setItemType(int type)
	{
		itemType = type;
	}

	/**
	 * 按index取对应xcp路径解析出的HIDData,每个路径只解析一次
	 *
	 * 多个路径时:
	 * 		firstAll时index=255取第0个,否则取index
	 * 		否则取index-1(小于0时取0)
	 * 超出范围返回null
	 */
	public HIDData getParsedHidData(HIDPathData pathData, int index)
	{
		int i = 0;
		if(hdatas.length>1)
		{
			// With three paths and firstAll set, 255 maps to 0 and 2 to 2. Without firstAll, 1
			// maps to 0, 0 maps to 0 and 3 maps to 2. A single path always uses 0.
			if(firstAll)
				i = index==255?0:index;
			else
				i = index-1<0?0:index-1;
		}
		if(i>=hdatas.length)
			return null;

		if(!searcheds[i]){
			searcheds[i] = true;
			hdatas[i] = XcpPath2HidPath.getParsedHidData(pathData, xcpPaths[i]);
		}

		return hdatas[i];
	}

	public void resetHidData()
	{
		for(int i=0;i<searcheds.length;i++)
		{
			searcheds[i] = false;
		}
	}

	public int getValueType()
	{
		return valueType;
	}

	public String getPathMes()
	{
		String mes = XcpApiMessage.getMes(itemType, getCode)+" "+toString()+"\n";
		for(int i=0;i<xcpPaths.length;i++)
		{
			if(firstAll && i==0)
				mes = mes+"  All: ";
			mes = mes+"  "+xcpPaths[i]+" = ";
			String[] shexs = XcpPath2HidPath.getHidPaths(xcpPaths[i]);
			if(shexs==null || shexs.length==0)
				mes = mes+" !!!!!! No XcpPath2HidPath";
			else
			for(int j=0;j<shexs.length;j++)
			{
				if(j>0)
					mes = mes+", ";
				mes = mes+shexs[j];
			}

			if(i<xcpPaths.length-1)
				mes = mes+"\n";
		}

		return mes;
	}
}
