/*
 * RS-232 over TCP port. It tags its message with the TCP232 protocol, and its search reopens the
 * link and sends the search commands to the single address built from the comm name.
 */
package brasanex.serial.imp;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.ups.CAddress;

/**
 * RS-232 TCP 接口
 */
public class TCPPortRS232 extends CommPortRun
implements RealSender
{
	private static final long serialVersionUID = 1L;
	/**
	 * 构造方法
	 * 
	 * @param commData 串口的配置信息
	 */
	public TCPPortRS232(CommMessage commData)
	{
		super(commData);
		commMes.setProtocol(CommMessage.PROTOCOL_TCP232);
	}
	/**
	 * 查找设备
	 * @return 是否找获新设备
	 */
	public boolean search(int searchMode, int baudrate)
	{
		Debug.out.println("Search:tcp232");
		
		// Closing first makes every search start on a fresh connection; any failure leaves the
		// port closed.
		this.close();
		if (!this.open())
		{
			this.close();
			return false;
		}
		
		CAddress addr = new CAddress(super.getCommMes().getComm());
		boolean searched = sendSearchCmds(addr);
		if (!searched)
		{
			this.close();
			return false;
		}
		
		return true;
	}
}
