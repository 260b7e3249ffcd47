/*
 * One raise or clear of an AC signal event for a single UPS address, stamped with its creation
 * time. status carries the branch number (0 for single-branch events), and getCapid turns the
 * event code into an identifier through ACEventMap.
 */
package brasanex.serial.ac;

import brasanex.event.ACEventItem;
import brasanex.event.ACEventMap;
import brasanex.event.SEvent;
import brasanex.ups.CAddress;

/**
 * 交直流信号事件
 */
public class AcEvent implements SEvent
{
	//事件对应的是哪个交直流UPS
	private CAddress address;
	private Integer event;
	private int status;
	private boolean clear;   //表示是否是清除事件
	private long happenTime;

	public AcEvent( CAddress address,Integer event,int status,boolean clear)
	{
		this.address = address;
		this.event = event;
		this.status = status;
		this.clear = clear;
		// The time is the moment of construction, in epoch milliseconds; setHappenTime can replace
		// it.
		happenTime = System.currentTimeMillis();
	}

	/**
	 * @return 返回 address。
	 */
	public CAddress getAddress()
	{
		return address;
	}
	/**
	 * @return 返回 clear。
	 */
	public boolean getClear()
	{
		return clear;
	}
	
	/**
	 * @return 返回 capid。
	 */
	public String getCapid()
	{
		// An event code unknown to ACEventMap yields an empty string.
		ACEventItem eventItem = ACEventMap.getEventItem(event);
		
		String capid = "";
		if( eventItem != null )
		{
			if( clear )
			{
				// A clear event gets the prefix, e.g. item capid "X" gives "CLEAR_X" when clear
				// and "X" otherwise.
				capid = CAPID_CLEAR;
			}
			
			StringBuffer buffer = new StringBuffer();
			buffer.append(capid);
			buffer.append(eventItem.getCapid());
			capid = buffer.toString();
		}
		return capid;
	}
	/**
	 * @return 返回 event。
	 */
	public Integer getEvent()
	{
		return event;
	}
	/**
	 * @return 返回 status。
	 */
	public int getStatus()
	{
		return status;
	}
	/**
	 * @return 返回 happenTime。
	 */
	public long getHappenTime()
	{
		return happenTime;
	}
	/**
	 * @param happenTime 要设置的 happenTime。
	 */
	public void setHappenTime(long happenTime)
	{
		this.happenTime = happenTime;
	}
	
	/**
	 * Example output: "<address>,event=3,status=2,clear=false,time=<millis>".
	 */
	public String toString()
	{
		String text;
		if( address == null )
		{
			text = "null address";
		}
		else
		{
			text = address.toString();
		}
		
		StringBuffer buffer = new StringBuffer().append(text);
		buffer.append(",event=");
		buffer.append(event);
		buffer.append(",status=");
		buffer.append(status);
		buffer.append(",clear=");
		buffer.append(clear);
		buffer.append(",time=");
		buffer.append(happenTime);
		return buffer.toString();
	}
	private static final String CAPID_CLEAR = "CLEAR_";
}
