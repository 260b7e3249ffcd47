/*
 * Background loop, run about every 2 seconds, that first sends pending set commands to their comm
 * ports and then serves one IP search request held in the data center's IPSearchData. The status
 * field works as a handshake: 1 waiting goes to 2 searching and then to 3 found or 4 failed; in
 * Winpower mode 5 asks for removal and becomes 6 when done. Results are logged and persisted
 * through the data center only after a successful search.
 */
package brasanex.serial.ac;

import java.util.ArrayList;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.serial.CommPort;
import brasanex.serial.command.ComCommand;
import brasanex.serial.data.DataCenter;
import brasanex.serial.data.DataFactory;
import brasanex.serial.data.IPSearchData;
import brasanex.serial.data.SetCommandData;
import brasanex.serial.data.TestCenter;
import brasanex.serial.imp.CCommEnumerator;
import brasanex.serial.imp.CDevice;
import brasanex.serial.imp.CDeviceManager;
import brasanex.serial.imp.CommPortWrapper;
import brasanex.serial.protocol.Protocol;
import brasanex.tool.Tool;
import brasanex.ups.CAddress;

/**
 * IP Search
 */
public class IPSearchTask implements Runnable
{
	//循环时间
	private final int CYCLE_PERIOD = 2000;
	private CCommEnumerator enum_;
	private DataCenter dataCenter;

	public void run()
	{
		enum_ = CCommEnumerator.getInstance();
		dataCenter = DataFactory.getDataCenter();
		// Read once, so later changes to the Winpower flag take effect only when a new task is
		// started.
		boolean winpowerEn = enum_.getWinpowerEn();
		long start;
		long sleepMilli;
		while(true)
		{
			start = System.currentTimeMillis();	
			try
			{
				processSetCmds(); //如果有设置命令，则发送
				if( winpowerEn )
				{
					searchOne_WinpowerEn(); //查找一个IP地址		
				}
				else
				{
					searchOne();
				}
				
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}	
	
			// Sleeps for the rest of the period, e.g. a 300 ms cycle sleeps 1700 ms; a cycle over
			// 1990 ms starts the next one at once.
			sleepMilli = CYCLE_PERIOD-(System.currentTimeMillis()-start);
			if( sleepMilli > 10 )
			{
				Tool.sleep(sleepMilli);
			}
		}
	}
	
	
	private void processSetCmds()
	{
		ArrayList list=dataCenter.getCommNames();
		String commName;
		ArrayList setCommands;

		for( int i=0; i<list.size(); i++ )
		{
			commName = (String)list.get(i);
			// Commands are sent in list order; if no comm port has this name, none are sent here.
			setCommands = dataCenter.getSetCommands(commName);
			if( setCommands == null ) 
			{
				continue;
			}
			if( setCommands.size() > 0 ) 
			{
				CommPort serialPort=enum_.getCommPort(commName);
				if( serialPort != null )
				{
					ComCommand command;
					for( int j=0; j<setCommands.size(); j++ ) 
					{
						SetCommandData scd = (SetCommandData)setCommands.get(j);
						command = scd.getCommand();
						if( command != null ) 
						{
							serialPort.sendCommand(command);
						}
					}
				}
			}
		}
	}
	
	/**
	 * 查找一个IP地址
	 */
	private void searchOne()
	{
		// Assumes the data center always returns search data.
		IPSearchData isd = (IPSearchData)dataCenter.readSearchData();
		//1:等待查找
		if( isd.getStatus() == 1 )
		{
			//2:查找中
			isd.setStatus(2);
			// Status 2 is written before the slow search so the other side sees that the request
			// was taken.
			dataCenter.writeSearchData(isd);
			
			boolean found = false;
			
			try
			{
				String ip = isd.getIp();
				//删除
				enum_.removeCommPort(ip);
				CommMessage commMessage = new CommMessage(ip);
				// For TCP, the port number is carried in the baud rate field.
				commMessage.setBaudrate(isd.getPort()); 
				commMessage.setCommtype(CommMessage.COMMTYPE_PORT_TCP);
				CommPortWrapper commPortDgram = new CommPortWrapper(commMessage);
				found = commPortDgram.search(0,isd.getPort());			
				Debug.out.println("search result="+found);
				if (found == true)
				{
					TestCenter.logAcCenter(dataCenter);
					dataCenter.write();
				}
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
			
			//3:查找成功, 4:查找失败
			if( found ) 
			{
				isd.setStatus(3);
			}
			else 
			{
				isd.setStatus(4);
			}
			// The final status is written even after an exception, which leaves found false and
			// the status at 4.
			dataCenter.writeSearchData(isd);
		}
	}
	
	/**
	 * 删除或查找一个IP地址
	 */
	private void searchOne_WinpowerEn()
	{
		IPSearchData isd = (IPSearchData)dataCenter.readSearchData();
		String ip = isd.getIp();
		int status = isd.getStatus();	
		//5:等待删除
		if( status == 5 )
		{
			Debug.out.println("!!!!remove ip="+ip);
			enum_.removeCommPort(ip);
			//6:删除完成
			isd.setStatus(6);
			dataCenter.writeSearchData(isd);
		}
		//1:等待查找
		else if( status == 1 )
		{
			//2:查找中
			isd.setStatus(2);
			dataCenter.writeSearchData(isd);
			// ok starts true and only an exception clears it, so status 3 means the port and
			// device were registered without error, not that a device answered.
			boolean ok = true;
			try
			{
				//删除
				enum_.removeCommPort(ip);
				
				CommMessage commMessage = new CommMessage(ip);
				commMessage.setBaudrate(isd.getPort()); 
				commMessage.setCommtype(CommMessage.COMMTYPE_PORT_TCP);
				commMessage.setProtocol(CommMessage.PROTOCOL_TCP232);
				CommPortWrapper commPortSnmp = new CommPortWrapper(commMessage);
				
				CAddress addr = new CAddress(ip);
				Protocol prot =  Protocol.getProtocol("18");
				CDevice device = new CDevice(addr,prot);
				// The device is marked connected and given its model commands without any probe.
				device.setConnected(true);
				device.initModelCmds();
				
				CDeviceManager dm = (CDeviceManager)commPortSnmp.getDeviceManager();

				// The port is registered with the enumerator before the device is added to its
				// manager.
				enum_.addCommPort(commPortSnmp);	
				dm.addDevice(device);
				
				
				if (ok == true)
				{
					TestCenter.logAcCenter(dataCenter);
					dataCenter.write();
				}
			}
			catch( Exception e )
			{
				e.printStackTrace();
				ok = false;
			}
			
			//3:查找成功, 4:查找失败
			if( ok )
			{
				isd.setStatus(3);
			}
			else 
			{
				isd.setStatus(4);
			}
			dataCenter.writeSearchData(isd);
		}
	}
	
}
