/*
 * Puts a command queue in front of a serial port. Commands go into a CommandSender, which is
 * handed this object as its RealSender, is set running when the port opens and is stopped on
 * close. realSendCommand makes each command curCommand, so serial events are routed to it.
 * syncSendCommand blocks first on the command's start lock, notified as sending begins, then on
 * the command itself for a time based on the baud rate.
 */
package brasanex.serial.imp;

import javax.comm.SerialPortEvent;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SantCommand;
import brasanex.tool.Tool;
import brasanex.ups.CAddress;

/**
 * 抽象串口
 * 
 * 
 */
public abstract class CommPortRun extends CommPortSerial implements RealSender
{
	/**
	 * Initialised after the superclass constructor has run, with this object as the RealSender.
	 */
	protected CommandSender sender = new CommandSender((CDeviceManager) this.getDeviceManager(), this);

	protected ComCommand curCommand;

	public CommPortRun(CommMessage commMes)
	{
		super(commMes);
	}

	public synchronized boolean isOpen()
	{
		if (super.isOpen())
		{
			// Restarts a stopped sender whenever the port is found open, keeping the two in step.
			if (!sender.isRunning())
			{
				sender.setRunning(true);
			}
			return true;
		}
		return false;
	}

	public synchronized boolean open()
	{
		if (isOpen())
		{
			return true;
		}
		if (super.open())
		{
			sender.setRunning(true);
			return true;
		}
		else
		{
			sender.setRunning(false);
			return false;
		}
	}

	public void close()
	{
		// The sender is stopped first and given a short pause before the port itself is closed.
		sender.setRunning(false);
		Tool.sleep(10);
		super.close();
	}

	public void deviceRemoved()
	{
		// Closes the port once no devices remain.
		if (this.devices.getDeviceCount() == 0)
		{
			close();
		}
	}

	public void realSendCommand(ComCommand com)
	{
		curCommand = com;
		long t = System.currentTimeMillis();
		if (Debug.isDebug()) LogComm.debug.println("22 real send start=" + com);

		// Wakes a syncSendCommand caller waiting on this command's start lock before the command
		// is actually sent.
		synchronized (curCommand.getStartLock())
		{
			curCommand.getStartLock().notifyAll();
		}

		curCommand.sendCommand(this);

		if (Debug.isDebug()) LogComm.debug.println("22 real send after=" + com + ",time=" + (System.currentTimeMillis() - t));
	}

	public void serialEvent(SerialPortEvent event)
	{
		if (curCommand != null) curCommand.serialEvent(event, this);
	}

	public void sendCommand(ComCommand com)
	{
		sender.addCommand(com, true);
	}

	public void sendCommand(ComCommand com, boolean isCancel)
	{
		sender.addCommand(com, isCancel);
	}

	public void clearLowCommandList()
	{
		sender.clearLowCommandList();
	}

	public void syncSendCommand(ComCommand com)
	{
		// The command is queued while the start lock is held, so the notify in realSendCommand
		// cannot come before this wait; the 800 ms limit bounds the queueing delay.
		synchronized (com.getStartLock())
		{
			sender.addCommand(com, true);
			try
			{
				com.getStartLock().wait(800);
			}
			catch (Exception e)
			{
				Debug.printTrace(e);
			}
		}
		long t = System.currentTimeMillis();

		try
		{
			synchronized (com)
			{
				// TCP ports pass 0 as the baud for the wait time, serial ports the configured
				// baud; exceptions, including interruption, are only logged.
				if (this.getCommMes().getCommtype() == CommMessage.COMMTYPE_PORT_TCP)
				{
					com.wait(com.getWaitTime(0));
				}
				else
				{
					com.wait(com.getWaitTime(this.getCommMes().getBaudrate()));
				}
			}
		}
		catch (Exception e)
		{
			LogComm.comm().log(LogComm.message(e.toString()));
		}
	}

	public boolean searchCommand(CAddress addr, SantCommand com)
	{
		com.setAddress(addr);
		syncSendCommand(com);
		// The result is whether the command recorded a reply during the synchronous send.
		return com.isReceived();
	}
}
