/*
 * Singleton cache of AC general and model data, keyed by address. On first getData or addAddr it
 * checks whether the shared data center is an RMI client; if so it keeps one DataItem per address
 * in the map, getGenData and getModelData answer from that map, and submitData writes the item
 * back. When the data center is not remote, reads go straight to the data center and nothing is
 * cached. remoteData stays false until init has run, so calls made before getData or addAddr take
 * the direct path.
 */
package brasanex.serial.ac;

import java.util.HashMap;
import java.util.Map;

import brasanex.serial.Iofile;
import brasanex.serial.ac.rmi.AcGenData;
import brasanex.serial.ac.rmi.AcModelData;
import brasanex.serial.ac.rmi.RMICenterClient;
import brasanex.serial.data.DataCenter;
import brasanex.serial.data.DataFactory;
import brasanex.ups.CAddress;

/**
 * 交直流数据的缓冲
 */
public class AcDataBuffer
{
	//交直流信号事件事件处理者
	private AcEventProcessor eventProcessor;
	//是否是远程数据
	private boolean remoteData;
	//key:CAddress, 
	//val:DataItem
	private Map map = new HashMap();
	//数据中心
	private DataCenter dataCenter;
	/**
	 * Created eagerly; the private constructor leaves instance() as the only way to reach it.
	 */
	private static AcDataBuffer data=new AcDataBuffer();
	
	private AcDataBuffer()
	{
		
	}
	public static AcDataBuffer instance()
	{
		return data;
	}
	
	/**
	 * 获得事件处理者
	 * @return
	 */
	public AcEventProcessor getEventProcessor()
	{
		return this.eventProcessor;
	}
	/**
	 * 设置事件处理者
	 * @param eventProcessor
	 */
	public void setEventProcessor(AcEventProcessor eventProcessor)
	{
		this.eventProcessor = eventProcessor;
	}
	
	/**
	 * 远程数据时，从数据中心读取该地址的数据并缓存
	 * @param address
	 */
	public void getData(CAddress address)
	{
		// Lazy init decides remote or local mode the first time data is requested.
		if (dataCenter == null)
		{
			init();
		}

		if (remoteData)
		{	
			//如果已存在,返回
			DataItem item = (DataItem)map.get(address);
			// An address is fetched only once, so later calls do not overwrite edits made to the
			// cached objects before submitData.
			if(item != null)
			{
				return;
			}
			
			item= new DataItem();
			map.put(address,item);
		
			DataCenter dataCenter = DataFactory.getDataCenter();
			item.genData = (AcGenData)dataCenter.getGenData(address);
			item.modelData = (AcModelData)dataCenter.getModelData(address);
			// Missing data is replaced by empty objects, so in remote mode a loaded address never
			// yields null from the getters.
			if( item.genData == null )
			{
				item.genData = new AcGenData();
			}
			// The address is stamped on the general data because AcWarnings reads it back with
			// getAddress.
			item.genData.setAddress(address);
			if( item.modelData == null )
			{
				item.modelData = new AcModelData();
			}
		}
	}
	
	private void init()
	{
		dataCenter = DataFactory.getDataCenter();
		// Remote mode is chosen only when the data center is an RMICenterClient; any other
		// implementation means direct reads.
		if( dataCenter instanceof RMICenterClient )
		{
			remoteData = true;
		}
		else
		{
			remoteData = false;
		}
	}
	
	/**
	 * 增加一个UPS
	 * @param address
	 * @param modelData
	 * @param genData
	 * @return
	 */
	public boolean addAddr(CAddress address,Iofile modelData,Iofile genData)
	{
		if (dataCenter == null)
		{
			init();
		}
		
		// The address is always registered with the data center first, and that result is returned
		// on every path.
		boolean add = dataCenter.addAddr(address,modelData,genData);
		// Only AC general data is cached; in that case modelData must be an AcModelData or null,
		// or the cast below throws ClassCastException.
		if( !(genData instanceof AcGenData) )
		{
			return add;
		}
		//如果已存在，返回
		if (remoteData)
		{	
			
			DataItem item = (DataItem)map.get(address);
			if(item != null)
			{
				return add;
			}
			
			//put 
			item= new DataItem();
			map.put(address,item);
			
			item.genData = (AcGenData)genData;
			item.modelData = (AcModelData)modelData;
			if( item.genData == null )
			{
				item.genData = new AcGenData();
			}
			item.genData.setAddress(address);
			if( item.modelData == null )
			{
				item.modelData = new AcModelData();
			}
		}

		return add;
	}
	
	public void submitData(CAddress address)
	{
		// Does nothing in local mode or for an address that was never cached.
		if (remoteData)
		{	
			DataItem item = (DataItem)map.get(address);
			if(item == null)
			{
				return;
			}
			
			DataCenter dataCenter = DataFactory.getDataCenter();
			
			dataCenter.writeGenData( address,item.genData);
			dataCenter.writeModelData( address,item.modelData);
		}		
	}
	
	/**
	 * 返回一般数据
	 * @param address
	 * @return
	 */
	public AcGenData getGenData(CAddress address)
	{
		// In remote mode an address never loaded through getData or addAddr returns null.
		if (remoteData)
		{	
			DataItem item = (DataItem)map.get(address);
			if(item != null)
			{
				return item.genData;
			}
			else
			{
				return null;
			}
		}
		else
		{
			return (AcGenData)DataFactory.getDataCenter().getGenData(address);
		}
	}
	
	/**
	 * 返回配置数据
	 * @param address
	 * @return
	 */
	public AcModelData getModelData(CAddress address)
	{
		if (remoteData)
		{	
			DataItem item = (DataItem)map.get(address);
			if(item != null)
			{
				return item.modelData;
			}
			else
			{
				return null;
			}
		}
		else
		{
			return (AcModelData)DataFactory.getDataCenter().getModelData(address);
		}
	}
	
	/**
	 * Per-address pair of cached objects; both fields are non-null once the item is filled.
	 */
	private class DataItem
	{
		public AcGenData genData;
		public AcModelData modelData;
	}

	
	
}
