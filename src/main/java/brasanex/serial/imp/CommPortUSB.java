/*
 * Sends commands to a device through a shared WindowsUSB2 object instead of a serial port.
 * Commands pass through a CommandSender whose running state stands in for the open state.
 * realSendCommand acts only on SantCommand instances: it sends the command string, asks for a
 * reply of the command's expected length, processes a well-formed reply and notifies the command.
 * syncSendCommand waits on the command while it is sent.
 */
package brasanex.serial.imp;

import javax.comm.SerialPort;

import monitor1.WindowsUSB2;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SantCommand;
import brasanex.tool.Tool;
import brasanex.ups.CAddress;

class CommPortUSB extends CommPortBase implements RealSender
{
	private static final long serialVersionUID = 1L;

	/**
	 * One instance shared by every USB port object and by main.
	 */
	private static final WindowsUSB2 usb = new WindowsUSB2();

	private CommandSender sender;

	public static WindowsUSB2 getUsb()
	{
		return usb;
	}

	public void deviceRemoved()
	{
	}

	public CommPortUSB(CommMessage commMes)
	{
		super(commMes);
		this.commMes.setProtocol(CommMessage.PROTOCOL_USB);
		sender = new CommandSender((CDeviceManager) this.getDeviceManager(), this);
	}

	public String getProtocolName()
	{
		return "Brasanex USB";
	}

	public void realSendCommand(ComCommand com)
	{
		if (com instanceof SantCommand)
		{
			SantCommand santCom = (SantCommand) com;
			String sentStr = santCom.getSendString();
			// A command with no send string returns without notifying, so a synchronous caller
			// waits out its full timeout.
			if (sentStr == null) return;

			long t = System.currentTimeMillis();
			String result = usb.OrderUPS(sentStr, santCom.getRepLength());
			if (Debug.isDebug())
				Debug.out.println(getCommMes().getComm() + " send="
						+ sentStr.substring(0, sentStr.length() - 1) + ",receiveLen="
						+ santCom.getRepLength() + ",time=" + (System.currentTimeMillis() - t) + ",value="
						+ result);
			// Only a reply longer than one character that ends in a carriage return is processed,
			// with the carriage return removed; for example "ABC\r" is processed as "ABC", while
			// an empty or unterminated reply only wakes the waiter.
			if (result != null && result.length() > 1 && result.charAt(result.length() - 1) == '\r')
			{
				result = result.substring(0, result.length() - 1);
				santCom.processValue(this, result);
			}
			synchronized (santCom)
			{
				santCom.notifyAll();
			}
			// Pauses 500 ms after each command before returning.
			Tool.sleep(500);
		}
	}

	public boolean isOpen()
	{
		return sender.isRunning();
	}

	public boolean open()
	{
		sender.setRunning(true);
		return true;
	}

	public void close()
	{
		sender.setRunning(false);
		clearDevices();
	}

	public SerialPort getSerialPort()
	{
		return null;
	}

	public boolean search(int type, int baud)
	{
		// Stops the sender and clears devices, then restarts it before trying the search commands;
		// if none answers, the sender is stopped again.
		close();
		clearDevices();
		open();
		CAddress address = new CAddress(getCommMes().getComm());
		Debug.out.println("search USB!!!!");
		if (sendSearchCmds(address))
		{
			return true;
		}
		close();
		return false;
	}

	public boolean searchCommand(CAddress addr, SantCommand com)
	{
		com.setAddress(addr);
		syncSendCommand(com);
		Tool.sleep(10);
		return com.isReceived();
	}

	public void sendCommand(ComCommand com)
	{
		sender.addCommand(com, true);
	}

	public void sendCommand(ComCommand com, boolean isCancel)
	{
		sender.addCommand(com, isCancel);
	}

	public void syncSendCommand(ComCommand com)
	{
		if (com instanceof SantCommand)
		{
			try
			{
				synchronized (com)
				{
					// queued while holding the command, so its notify cannot come before the wait
					sender.addCommand(com, true);
					// Waits the 2400-baud wait time plus 8000 ms whatever the link; a command that
					// is not a SantCommand is not queued at all.
					com.wait(com.getWaitTime(CommMessage.BAUDRATE_2400) + 8000);
				}
			}
			catch (Exception e)
			{
				LogComm.comm().log(LogComm.message(e.toString()));
			}
		}
	}

	public static void main(String[] args)
	{

		// Manual check: looks for USB devices, sends one fixed command and prints the reply.
		WindowsUSB2 usb = getUsb();

		if (usb.findUSBDevices())
		{
			System.out.println("find");
		}
		else
		{
			System.out.println("not find");
		}
		String value = usb.OrderUPS("MD\r", 64);
		System.out.println("value=" + value);
	}
}
