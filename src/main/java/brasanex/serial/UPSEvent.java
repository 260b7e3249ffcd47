/*
 * Carries one UPS event: the device address, an Integer event id, a status and a fault code,
 * stamped with the time the object is built. getCapid looks the id up in SnmpTrap to get a label,
 * and for the test-over event adds a suffix taken from the test result.
 */
package brasanex.serial;

import brasanex.event.ConstTrap;
import brasanex.event.SEvent;
import brasanex.event.SnmpTrap;
import brasanex.event.TrapItem;
import brasanex.ups.CAddress;

public class UPSEvent implements SEvent
{
	 /**
	  * These result codes for status have the same numbers as the TESTRESULT values in
	  * ConstUpsStatus.
	  */
	 public static int TESTRESULT_PASS=1;
	 public static int TESTRESULT_WARNING=2;
	 public static int TESTRESULT_ERROR=3;
	 public static int TESTRESULT_ABORTED=4;
	private CAddress address;
	private Integer event;
	private int status;    //如果是自测事件，status就是测试结果,1=TESTRESULT_PASS,3=TESTRESULT_ERROR
	private String faultCode; //fault事件的FAULT码
	private long happenTime;
	public UPSEvent(CAddress address, Integer event, int status, String faultCode)
	{
		this.address = address;
		this.event = event;
		this.status=status;
		this.faultCode = faultCode;
		happenTime = System.currentTimeMillis();
	}
	
	/**@see brasanex.event.SEvent*/
	public CAddress getAddress() {
		return address;
	}
	/**
	 * @return Returns the event.
	 */
	public Integer getEvent() {
		return event;
	}
	/**
	 * @return Returns the status.
	 */
	public int getStatus() {
		return status;
	}
	public String getFaultCode() {
		return faultCode;
	}
	/**@see brasanex.event.SEvent*/
	public String getCapid() {
		TrapItem item = SnmpTrap.getItem(this.event);
		String capid;
		// An unknown id still gives a label text, with the id appended, rather than null.
		if (item==null)
			capid="capid undefined!!!!,ID=" + event;
		else
		{
			capid=item.getLabel();
			if (event==ConstTrap.ID_ushaTestOver){   //测试类的通知将在后面加上是否成功或中止
				// For example, a label L with status 3 gives L_fail, status 4 gives L_abort and
				// status 1 gives L_success, while any other status leaves L unchanged.
				if (status==TESTRESULT_WARNING || status==TESTRESULT_ERROR)
					capid += "_fail";
				else if (status==TESTRESULT_ABORTED)
					capid += "_abort";
				else if (status==TESTRESULT_PASS)
					capid += "_success";
			}
		}
		return capid;
	}
	/**TRUE=clear事件如停机清除，平常为false
	 * @see brasanex.event.SEvent*/
	public boolean getClear() {
		return false;
	}
	public long getHappenTime() {
		return happenTime;
	}
	public String toString(){
		String ss=address.toString();
		ss += ",eventid=" + event;
		ss += ",status=" + status;
		return ss;
	}
}
