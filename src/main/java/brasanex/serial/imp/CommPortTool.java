/*
 * Lists local serial port names and opens ports from a CommMessage. openSerialPort chooses a
 * TCPSerialPort when the protocol or port type is TCP and a local serial port otherwise.
 * openCommPort opens the local port, enables data, CTS and DSR events, applies baud, data bits,
 * stop bits and parity from the message, and raises DTR and RTS.
 */
package brasanex.serial.imp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;

import brasanex.serial.CommMessage;

/**
 * 串口工具类
 * <pre>
 * 包括打开串口、枚举本地串口
 * </pre>
 */
public class CommPortTool
{
	private CommPortTool()
	{
	}

	/**
	 * 获取本地串口名称
	 * 
	 * @return
	 */
	public static String[] getCommNames()
	{
		Collection<?> coll = enumerateComms();
		// The array is sized from the collection, and each element is cast to String, as
		// enumerateComms adds only port names.
		String[] names = new String[coll.size()];
		Iterator<?> it = coll.iterator();
		int i = 0;
		while (it.hasNext())
		{
			names[i++] = (String) it.next();
		}
		return names;
	}

	/**
	 * 枚举本地串口
	 * 
	 * @return
	 */
	public static Collection enumerateComms()
	{
		List ret = new ArrayList();
		CommPortIdentifier.initAgain();
		Enumeration portList = CommPortIdentifier.getPortIdentifiers();
		CommPortIdentifier portId;
		while (portList.hasMoreElements())
		{
			portId = (CommPortIdentifier) portList.nextElement();
			// Only serial-type identifiers are kept; ports of any other type are skipped.
			if (portId.getPortType() != CommPortIdentifier.PORT_SERIAL) continue;

			ret.add(portId.getName());
		}
		return ret;
	}

	/**
	 * 打开本地串口。
	 * <p>
	 * 打开串口后要调用 <code>close()</code> 方法关闭串口。
	 * 
	 * @param cm
	 *            串口参数
	 * @return 打开的串口，找不到端口时返回 null。
	 * 
	 * @throws Exception
	 */
	public static SerialPort openCommPort(CommMessage cm) throws Exception
	{
		CommPortIdentifier portId = CommPortIdentifier.getPortIdentifier(cm.getComm());
		if (portId == null) return null;
		SerialPort serialPort;

		// Waits up to 2000 ms if another owner holds the port.
		serialPort = (SerialPort) portId.open("Brasanex", 2000);
		try
		{
			serialPort.notifyOnDataAvailable(true);
			serialPort.notifyOnCTS(true);
			serialPort.notifyOnDSR(true);

			serialPort
					.setSerialPortParams(cm.getBaudrate(), cm.getDatabits(), cm.getStopbits(), cm.getChecktype());

			// 初始化DTR和RTS为高电平
			serialPort.setDTR(true);
			serialPort.setRTS(true);
		}
		catch (Exception e)
		{
			// a port that cannot be set up is not kept open
			serialPort.close();
			throw e;
		}

		return serialPort;
	}

	public static SerialPort openSerialPort(CommMessage cm) throws Exception
	{
		SerialPort serialPort;
		int pro = cm.getProtocol();
		// A TCP protocol or a TCP port type both go through TCPSerialPort, which connects before
		// being returned; errors from either path reach the caller.
		if (pro == CommMessage.PROTOCOL_TCP232 || pro == CommMessage.PROTOCOL_TCP485
				|| cm.getCommtype() == CommMessage.COMMTYPE_PORT_TCP)
		{
			TCPSerialPort port = new TCPSerialPort(cm.getComm(), cm.getBaudrate());
			port.connect();
			serialPort = port;
		}
		else
		{
			serialPort = openCommPort(cm);
		}

		return serialPort;
	}

}
