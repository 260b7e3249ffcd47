/*
 * Holds the underlying SerialPort and registers this object as its event listener on open; a null
 * port means closed. isCommRS485 decides whether the open port passes as RS-485 by checking that
 * DSR follows DTR.
 */
package brasanex.serial.imp;

import javax.comm.SerialPort;
import javax.comm.SerialPortEventListener;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;

abstract class CommPortSerial extends CommPortBase implements SerialPortEventListener
{
	protected SerialPort serialPort;

	public CommPortSerial(CommMessage comm)
	{
		super(comm);
	}

	public boolean isOpen()
	{
		return serialPort != null;
	}

	public synchronized boolean open()
	{
		if (isOpen()) return true;

		try
		{
			Debug.out.println("Open Serial = " + commMes);
			
			serialPort = CommPortTool.openSerialPort(commMes);
			if (serialPort == null) return false;

			serialPort.addEventListener(this);
			return true;
		}
		catch (Exception e)
		{
			// The partly opened port is closed before the error is logged and false returned.
			close();
			LogComm.comm().log(LogComm.message(e.toString()));
			Debug.printTrace(e);
		}

		return false;
	}

	public void close()
	{
		if (serialPort != null)
		{
			serialPort.removeEventListener();
			serialPort.close();
			serialPort = null;
		}

		// Devices are cleared even when the port was already closed.
		clearDevices();
	}

	public SerialPort getSerialPort()
	{
		return serialPort;
	}

	protected boolean isCommRS485()
	{
		boolean ret = true;
		try
		{
			// Failures enabling these notifications are ignored; the line test below still runs.
			serialPort.notifyOnCTS(true);
			serialPort.notifyOnDSR(true);
			serialPort.notifyOnRingIndicator(true);
			serialPort.notifyOnCarrierDetect(true);
		}
		catch (Exception e)
		{
		}

		try
		{
			// DSR must read high 10 ms after DTR is raised and low 10 ms after it is dropped; any
			// other reading or an exception gives false, and a passing test leaves DTR low.
			serialPort.setRTS(true);
			Thread.sleep(10);
			serialPort.setDTR(true);
			Thread.sleep(10);
			if (!serialPort.isDSR())
			{
				Debug.out.println("rs485=false");
				return false;
			}
			serialPort.setDTR(false);
			Thread.sleep(10);
			if (serialPort.isDSR())
			{
				Debug.out.println("rs485=false");
				return false;
			}
		}
		catch (Exception e)
		{
			ret = false;
		}
		Debug.out.println("rs485=" + ret);
		return ret;
	}
}
