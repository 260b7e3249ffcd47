/*
 * RS-485 over TCP port. The full search clears known devices, opens the link and walks addresses 0
 * to 255. It sends a ComSearchCBq probe to each address and the full search commands only where
 * the probe is answered, keeping the port open if any device was found. The single-address search
 * tries twice and sends nothing when that address is already a connected device.
 */
package brasanex.serial.imp;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.serial.Device;
import brasanex.serial.command.search.ComSearchCBq;
import brasanex.tool.Strtool;
import brasanex.ups.CAddress;

/**
 * RS485 TCP 通讯类继承实现串口抽象通讯
 */
public class TCPPortRS485 extends CommPortRun
{
	private static final long serialVersionUID = 1L;
	/** 最大查找地址 */
	private static int RS485_MAXDEVICES = 256;
	
	/**
	 * 构造方法
	 * @param commData 串口的配置信息
	 */
	public TCPPortRS485(CommMessage commData)
	{
		super(commData);
		commMes.setProtocol(CommMessage.PROTOCOL_TCP485);
	}
	
	/**
	 * 查找设备
	 * @return 是否找获新设备
	 */
	public boolean search(int searchMode, int baudrate)
	{
		Debug.out.println("Search:TCP485");
		
		this.close();
		this.clearDevices();
		if (!this.open())
		{
			this.close();
			return false;
		}
		
		int start = 0;
		int find = 0;
		for (int i = start; i < RS485_MAXDEVICES; i++)
		{
			CAddress addr = new CAddress(commMes.getComm(),
					Strtool.twoHexString(i));

			// 先发送一个查询命令
			ComSearchCBq cmd = new ComSearchCBq();
			cmd.setAddress(addr);
			this.syncSendCommand(cmd);
			if (!cmd.isReceived()) continue;
			boolean searched = this.sendSearchCmds(addr);
			if (searched) find++;
		}

		// 有找到的设备
		if (find > 0) return true;

		this.close();
		return false;
	}
	
	/**
	 * 查找一指定地址的UPS
	 * @return 是否找到
	 */
	public boolean search(CAddress addr, int baudrate)
	{
		// isOpen records whether this call opened the port, so a failed search closes only a link
		// it opened itself.
		boolean isOpen = false;
		if (!this.isOpen())
		{
			if (!this.open())
			{
				this.close();
				return false;
			}
			isOpen = true;
		}
		
		for (int i = 0; i < 2; i++)
		{
			boolean getting = this.searchOne(addr);
			if (getting) return true;
		}
		
		if (isOpen) this.close();
		return false;
	}
	
	/**
	 * 查找一指定地址的UPS
	 * @return 是否找到
	 */
	private boolean searchOne(CAddress addr)
	{
		// 如果在设备中有该地址UPS，则不用再搜寻
		Device dev = this.devices.getDevice(addr);
		if (dev != null && dev.getGenData().getConnected()) return true;
		
		// 发送搜索命令
		boolean searched = this.sendSearchCmds(addr);
		if (!searched) return false;
		
		// Only a newly found device triggers the enumerator write.
		CCommEnumerator.getInstance().write();
		return true;
	}
}
