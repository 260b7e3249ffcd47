/*
 * Wraps one port description and holds the port object for its current protocol, replacing it
 * whenever the protocol changes. Most calls pass straight to that object; an unknown protocol gets
 * a placeholder that does nothing and reports no devices. A full search runs on a background
 * thread that tries candidate protocols in turn, rebuilding the port object for each and stopping
 * at the first success, while the caller waits on searchLock. A single-address search only applies
 * to RS-485, or tries RS-485 when the protocol is still unknown.
 */
package brasanex.serial.imp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.comm.SerialPort;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.serial.CommPort;
import brasanex.serial.Device;
import brasanex.serial.DeviceManager;
import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SantCommand;
import brasanex.serial.command.set.ComSetCB;
import brasanex.serial.protocol.Protocol;
import brasanex.tool.Tool;
import brasanex.ups.CAddress;

/**
 * 串口的包裹类
 * 
 * 
 */
public class CommPortWrapper implements CommPort, Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Marker used only inside the search list, for a relay search flagged to run before RS-485; it
	 * is turned back into the relay protocol before being stored.
	 */
	private static final int PROTOCOL_RELAY_BEFORE485 = 999;

	private CommPortBase commPort;

	private CommMessage commMes;

	private Object searchLock = new Object();

	/**
	 * search is true while a search runs and searchOK holds the last full search's result; both
	 * are written by the search thread and read by callers.
	 */
	private volatile boolean search;

	private volatile boolean searchOK;

	public CommPortWrapper(CommMessage comm)
	{
		this.commMes = comm;
		commPort = createCommPort();
		// Only a known protocol opens its port at construction.
		if (commMes.getProtocol() != CommMessage.PROTOCOL_UNKNOWN)
			commPort.open();
	}

	public void close()
	{
		boolean open = this.commPort.isOpen();
		this.commPort.close();
		// 关闭端口后等待一段时间
		if (open)
			Tool.sleep(400);
	}

	public CommMessage getCommMes()
	{
		return commPort.getCommMes();
	}

	public DeviceManager getDeviceManager()
	{
		return this.commPort.getDeviceManager();
	}

	public SerialPort getSerialPort()
	{
		return this.commPort.getSerialPort();
	}

	public boolean isOpen()
	{
		return this.commPort.isOpen();
	}

	public boolean isSearching()
	{
		return this.search;
	}

	public void cancelSearch()
	{
		this.commPort.cancelSearch();
	}

	public boolean open()
	{
		return this.commPort.open();
	}

	public boolean search(int type, int baudrate)
	{

		// Normalises the baud first. A caller arriving while a search runs starts no new thread
		// but waits for the running one and returns its result.
		baudrate = ComSetCB.formatBaudrate(baudrate);
		long t = System.currentTimeMillis();
		synchronized (searchLock)
		{
			if (!search)
			{
				search = true;
				new Thread(new SearchRun(type, baudrate)).start();
			}
			try
			{
				// Waits up to 360000 ms (six minutes); on timeout the current searchOK is
				// returned.
				searchLock.wait(360000);
			}
			catch (Exception e)
			{
			}
		}
		Debug.out.println("search time=" + (System.currentTimeMillis() - t));
		search = false;
		return searchOK;
	}

	public boolean searchCommand(CAddress addr, SantCommand com)
	{
		return this.commPort.searchCommand(addr, com);
	}

	public void sendCommand(ComCommand com)
	{
		this.commPort.sendCommand(com);
	}

	public void sendCommand(ComCommand com, boolean isCancel)
	{
		this.commPort.sendCommand(com, isCancel);
	}

	public void syncSendCommand(ComCommand com)
	{
		this.commPort.syncSendCommand(com);
	}

	private CommPortBase createCommPort()
	{
		CommPortBase comm = null;
		int proto = commMes.getProtocol();
		if (proto == CommMessage.PROTOCOL_RS232)
		{
			comm = new CommPortRS232(commMes);
		}
		else if (proto == CommMessage.PROTOCOL_RS485)
		{
			comm = new CommPortRS485(commMes);
		}
		else if (proto == CommMessage.PROTOCOL_USB)
		{
			comm = new CommPortUSB(commMes);
		}
		else if (proto == CommMessage.PROTOCOL_AS400)
		{
			comm = new CommPortAS400(commMes);
		}
		else if (proto == CommMessage.PROTOCOL_RELAY)
		{
			comm = new CommPortRelay(commMes);
		}
		else if (proto == CommMessage.PROTOCOL_TCP232)
		{
			comm = new TCPPortRS232(commMes);
		}
		else if (proto == CommMessage.PROTOCOL_TCP485)
		{
			comm = new TCPPortRS485(commMes);
		}
		// Any protocol without a case above, including PROTOCOL_UNKNOWN, gets an UnknownCommPort.
		if (comm == null)
		{
			comm = new UnknownCommPort(commMes);
		}

		return comm;
	}

	public boolean search(CAddress addr, int baud)
	{
		// Returns false at once if any search is already running.
		if (this.search)
		{
			return false;
		}
		this.search = true;
		boolean ret = this.searchOne(addr, baud);
		this.search = false;
		return ret;
	}

	private synchronized boolean searchOne(CAddress addr, int baud)
	{

		baud = ComSetCB.formatBaudrate(baud);
		// Only an address on this wrapper's port is searched.
		if (!addr.getComm().equals(this.commMes.getComm()))
		{
			return false;
		}
		if (commMes.getProtocol() == CommMessage.PROTOCOL_RS485)
		{
			return this.commPort.search(addr, baud);
		}
		if (commMes.getProtocol() == CommMessage.PROTOCOL_UNKNOWN)
		{

			// For an unknown protocol it tries RS-485 with a fresh port object; on failure the
			// protocol and the previous port object are restored, on success RS-485 stays in
			// place.
			CommPortBase src = this.commPort;
			commMes.setProtocol(CommMessage.PROTOCOL_RS485);
			this.commPort = this.createCommPort();
			if (this.commPort.search(addr, baud))
			{
				return true;
			}
			commMes.setProtocol(CommMessage.PROTOCOL_UNKNOWN);
			this.commPort = src;
		}
		return false;
	}

	public boolean removeDevice(CAddress addr)
	{
		return this.commPort.removeDevice(addr);
	}

	/**
	 * Placeholder for an unknown protocol: never open, sends and searches do nothing or fail, and
	 * it reports an empty device manager.
	 */
	private class UnknownCommPort extends CommPortBase
	{
		private static final long serialVersionUID = 1L;

		private DeviceManager dManager = new EmptyDeviceManager();

		public UnknownCommPort(CommMessage commMes)
		{
			super(commMes);
		}

		public String getProtocolName()
		{
			return "Unknown Protocol";
		}

		public void cancelSearch()
		{
		}

		public void close()
		{
		}

		public void deviceRemoved()
		{
		}

		public DeviceManager getDeviceManager()
		{
			return this.dManager;
		}

		public SerialPort getSerialPort()
		{
			return null;
		}

		public boolean isOpen()
		{
			return false;
		}

		public boolean isSearching()
		{
			return false;
		}

		public boolean open()
		{
			return false;
		}

		public boolean search(int type, int baud)
		{
			return false;
		}

		public boolean searchReal(int type, int baud)
		{
			return false;
		}

		public boolean searchCommand(CAddress addr, SantCommand com)
		{
			return false;
		}

		public void sendCommand(ComCommand com)
		{
		}

		public void sendCommand(ComCommand com, boolean isCancel)
		{
		}

		public void syncSendCommand(ComCommand com)
		{
		}

		public boolean removeDevice(CAddress addr)
		{
			return false;
		}
	}

	/**
	 * Device manager that stores nothing: adds return false, lookups return null and the count is
	 * zero.
	 */
	private class EmptyDeviceManager implements DeviceManager, Serializable
	{
		private static final long serialVersionUID = 1L;

		public boolean addDevice(CAddress address, Protocol profile)
		{
			return false;
		}

		public boolean addDevice(Device device)
		{
			return false;
		}

		public Device getDevice(CAddress address)
		{
			return null;
		}

		public int getDeviceCount()
		{
			return 0;
		}

		public Device[] getDevices()
		{
			return new Device[0];
		}

		public void removeDevice(CAddress address)
		{
		}

		public void removeDevice(Device device)
		{
		}
	}

	private class SearchRun implements Runnable
	{
		private int type;

		private int baudrate;

		public SearchRun(int type, int baudrate)
		{
			this.type = type;
			this.baudrate = baudrate;
		}

		public void run()
		{
			// Resets the result and closes the current port before any protocol is tried.
			CommPortWrapper.this.searchOK = false;
			close();
			if (commMes.getProtocol() == CommMessage.PROTOCOL_USB)
			{
				CommPortWrapper.this.commPort = CommPortWrapper.this.createCommPort();
				if (CommPortWrapper.this.commPort.search(this.type, this.baudrate))
				{
					CommPortWrapper.this.searchOK = true;
				}
			}
			else if (commMes.getCommtype() == CommMessage.COMMTYPE_PORT_TCP)
			{
				// TCP ports try TCP RS-232 first, then TCP RS-485.
				int[] tcpProtocols = new int[] { CommMessage.PROTOCOL_TCP232, CommMessage.PROTOCOL_TCP485 };
				for (int i = 0; i < tcpProtocols.length; i++)
				{
					commMes.setProtocol(tcpProtocols[i]);
					CommPortWrapper.this.commPort = CommPortWrapper.this.createCommPort();
					if (CommPortWrapper.this.commPort.search(this.type, this.baudrate))
					{
						CommPortWrapper.this.searchOK = true;
						break;
					}
				}
			}
			else
			{
				// With a type other than SEARCH_NO485 the order is RS-232, relay-before-485,
				// RS-485, relay, AS400, unknown; with SEARCH_NO485 it is RS-232, relay, AS400,
				// unknown. The unknown entry installs the placeholder, whose search fails, so when
				// nothing answers the protocol ends as unknown.
				List<Integer> proList = new ArrayList<Integer>();
				proList.add(new Integer(CommMessage.PROTOCOL_RS232));
				if (type != CommMessage.SEARCH_NO485)
				{
					// 在RS485之前先按继电器方式搜索一次
					proList.add(new Integer(PROTOCOL_RELAY_BEFORE485));
					proList.add(new Integer(CommMessage.PROTOCOL_RS485));
				}
				proList.add(new Integer(CommMessage.PROTOCOL_RELAY));
				proList.add(new Integer(CommMessage.PROTOCOL_AS400));
				proList.add(new Integer(CommMessage.PROTOCOL_UNKNOWN));

				Debug.out.println("CommPortWrapper Search:" + commPort);
				for (int i = 0; i < proList.size(); i++)
				{
					int proco = proList.get(i).intValue();
					if (proco == PROTOCOL_RELAY_BEFORE485)
					{
						// The marker stores the relay protocol and then flags the new relay port,
						// which passes the before-485 flag into its search command.
						proco = CommMessage.PROTOCOL_RELAY;
						commMes.setProtocol(proco);
						CommPortWrapper.this.commPort = CommPortWrapper.this.createCommPort();
						((CommPortRelay) CommPortWrapper.this.commPort).setSearchBefore485();
					}
					else
					{
						commMes.setProtocol(proco);
						CommPortWrapper.this.commPort = CommPortWrapper.this.createCommPort();
					}
					if (CommPortWrapper.this.commPort.search(this.type, this.baudrate))
					{
						Debug.out.println("Search OK:" + proco);
						CommPortWrapper.this.searchOK = true;
						break;
					}
				}
			}
			// CCommEnumerator's write is called after every search, found or not.
			CCommEnumerator.getInstance().write();

			synchronized (CommPortWrapper.this.searchLock)
			{
				// search is cleared and waiters are woken under searchLock, releasing every caller
				// blocked in search().
				search = false;
				searchLock.notifyAll();
			}

		}
	}
}
