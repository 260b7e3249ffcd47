/*
 * SerialPort built on a UDP DatagramSocket that supports only datagram send and receive. connect
 * opens an unbound socket and starts a Receiver that prints each incoming packet as text, and send
 * hands packets to that socket. The stream getters return null, the settings and line-status
 * getters return -1 or false, and the notify and set methods do nothing. The framing, threshold,
 * timeout and port-parameter setters throw UnsupportedCommOperationException. The volatile running
 * flag is shared with the Receiver and is what close uses to stop it; main sends one scan request.
 */
package brasanex.serial.imp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.TooManyListenersException;

import javax.comm.SerialPort;
import javax.comm.SerialPortEventListener;
import javax.comm.UnsupportedCommOperationException;

import brasanex.tool.Tool;

/** UDP串口实现 */
public class UDPSerialPort extends SerialPort
{
	/** 激活一个通知的毫秒间隔 */
	private static final int NOTIFY_SLEEP = 45;
	/** 远端IP */
	private String remoteIp;
	/** 远端端口 */
	private int remotePort;
	/** 通信处理对象 */
	private DatagramSocket socket;
	/** 串口事件处理对象 */
	private SerialPortEventListener listener;
	/** 串口是否运行 */
	private volatile boolean running;

	/** 构造方法 */
	public UDPSerialPort(String serverIp, int serverPort)
	{
		this.remoteIp = serverIp;
		this.remotePort = serverPort;
	}

	/**
	 * 构造<code>DatagramSocket</code>实例并启动接收线程
	 * @exception Exception 一切连接错误
	 */
	public void connect() throws Exception
	{
		try
		{
			this.close();

			// running is set before the Receiver starts so its loop begins true; a failure closes
			// the port and rethrows the same exception.
			socket = new DatagramSocket();
			running = true;
			// 建立接收线程
			new Receiver(this, socket).start();
		}
		catch (Exception ex)
		{
			this.close();
			throw ex;
		}
	}
	
	public void send(DatagramPacket packet) throws IOException
	{
        // connect must come first: before it, or after close, socket is null.
        socket.send(packet);
	}
	
	/** 关闭端口 */
	public void close()
	{
		if (socket != null)
		{
			try
			{
				// running is cleared and NOTIFY_SLEEP ms pass via Tool.sleep before the close.
				// Closing then makes a blocked receive throw, so the Receiver leaves its loop. The
				// finally nulls socket even if an exception escapes.
				running = false;
				Tool.sleep(NOTIFY_SLEEP);
				socket.close();
			} finally
			{
				socket = null;
			}
		}
	}

	/** 获得连接名为串口名 */
	public String getName()
	{
		return remoteIp;
	}

	/** 转为字符串 */
	public String toString()
	{
		return "ip=" + remoteIp + ",port=" + remotePort;
	}

	/**
	 * 加侦听
	 * 
	 * @exception java.util.TooManyListenersException 只能加一个侦听者
	 */
	public void addEventListener(SerialPortEventListener evt)
											throws TooManyListenersException
	{
		if (this.listener != null) throw new TooManyListenersException();
		this.listener = evt;
	}

	/** 去掉侦听 */
	public void removeEventListener()
	{
		listener = null;
	}

	/** 获得输入流 */
	public InputStream getInputStream() throws IOException
	{
		// No stream is offered; callers get null, and incoming data is handled only by the
		// Receiver.
		return null;
	}

	/** 获得输出流 */
	public OutputStream getOutputStream() throws IOException
	{
		return null;
	}

	/**
	 * The settings getters all answer -1 and the line-status getters answer false, whatever was
	 * requested before.
	 */
	public int getBaudRate()
	{
		return -1;
	}

	public int getDataBits()
	{
		return -1;
	}

	public int getFlowControlMode()
	{
		return -1;
	}

	public int getParity()
	{
		return -1;
	}

	public int getStopBits()
	{
		return -1;
	}

	public boolean isCD()
	{
		return false;
	}

	public boolean isCTS()
	{
		return false;
	}

	public boolean isDSR()
	{
		return false;
	}

	public boolean isDTR()
	{
		return false;
	}

	public boolean isRI()
	{
		return false;
	}

	public boolean isRTS()
	{
		return false;
	}

	/**
	 * Event enables and line controls are accepted and ignored.
	 */
	public void notifyOnBreakInterrupt(boolean b)
	{
	}

	public void notifyOnCTS(boolean b)
	{
	}

	public void notifyOnCarrierDetect(boolean b)
	{
	}

	public void notifyOnDSR(boolean b)
	{
	}

	public void notifyOnDataAvailable(boolean b)
	{
	}

	public void notifyOnFramingError(boolean b)
	{
	}

	public void notifyOnOutputEmpty(boolean b)
	{
	}

	public void notifyOnOverrunError(boolean b)
	{
	}

	public void notifyOnParityError(boolean b)
	{
	}

	public void notifyOnRingIndicator(boolean b)
	{
	}

	public void sendBreak(int i)
	{
	}

	public void setDTR(boolean b)
	{
	}

	public void setFlowControlMode(int i) throws UnsupportedCommOperationException
	{
	}

	public void setRTS(boolean b)
	{
	}

	/**
	 * Port parameters cannot be set: this always throws.
	 */
	public void setSerialPortParams(int baudrate, int dataBits, int stopBits, int parity)
			throws UnsupportedCommOperationException
	{
		throw new UnsupportedCommOperationException();
	}

	public void disableReceiveFraming()
	{
	}

	public void disableReceiveThreshold()
	{
	}

	public void disableReceiveTimeout()
	{
	}

	public void enableReceiveFraming(int i)
			throws UnsupportedCommOperationException
	{
		throw new UnsupportedCommOperationException();
	}

	public void enableReceiveThreshold(int i)
			throws UnsupportedCommOperationException
	{
		throw new UnsupportedCommOperationException();
	}

	public void enableReceiveTimeout(int i)
				 throws UnsupportedCommOperationException
	{
		throw new UnsupportedCommOperationException();
	}

	public int getInputBufferSize()
	{
		return -1;
	}

	public int getOutputBufferSize()
	{
		return -1;
	}

	public int getReceiveFramingByte()
	{
		return -1;
	}

	public int getReceiveThreshold()
	{
		return -1;
	}

	public int getReceiveTimeout()
	{
		return -1;
	}

	public boolean isReceiveFramingEnabled()
	{
		return false;
	}

	public boolean isReceiveThresholdEnabled()
	{
		return false;
	}

	public boolean isReceiveTimeoutEnabled()
	{
		return false;
	}

	public void setInputBufferSize(int i)
	{
	}

	public void setOutputBufferSize(int i)
	{
	}
	
	public static void main(String argv[]) 
	{
		// the scan goes to the broadcast address unless udp.scan.host/port name another
		String host = System.getProperty("udp.scan.host", "255.255.255.255");
		// Integer.getInteger falls back to 4679 when udp.scan.port is unset or not a number.
		int port = Integer.getInteger("udp.scan.port", 4679).intValue();
		UDPSerialPort udp = new UDPSerialPort(host, port);
        try
		{
			udp.connect();

	        // The request text is encoded with the platform default charset.
	        byte[] xmlRequestData = "XML SCAN REQUEST".getBytes();
	        InetAddress broadcastAddr = InetAddress.getByName(host);
	        DatagramPacket packet = new DatagramPacket(xmlRequestData,
	                xmlRequestData.length, broadcastAddr, port);
	        udp.send(packet);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
        
		// The Receiver started by connect is not a daemon thread, so the JVM keeps running and
		// printing replies after this line.
		System.out.println("main over");
	}

	/**
	 * 端口接收线程
	 * <p>
	 * 一直接收数据包并打印
	 */
	static class Receiver extends Thread
	{
		/**
		 * The Receiver keeps its own socket reference, so close setting port.socket to null does
		 * not break its isClosed check.
		 */
		private DatagramSocket socket;
		private final UDPSerialPort port;
		
		/** 构造方法 */
		public Receiver(UDPSerialPort port, DatagramSocket socket)
		{
			this.port = port;
			this.socket = socket;
		}
	    
		public void run()
		{
			while (port.running && !socket.isClosed())
			{
				// 记录开始读数据时间
				long bg = System.currentTimeMillis();
				
					try
					{
			            // A fresh 256-byte buffer per packet; a longer datagram is cut to 256
			            // bytes.
			            int packetSize = 256;
			            byte[] data = new byte[packetSize];
			            DatagramPacket packet = new DatagramPacket(data, packetSize);
			            socket.receive(packet);
			            // Only the received length is decoded, using the default charset.
			            System.out.println("receive packet=" + new String(data, 0, packet.getLength()));
					}
					catch (SocketException ex)
					{
						// After a socket error the thread pauses NOTIFY_SLEEP ms and loops again,
						// leaving once running is false or the socket is closed.
						Tool.sleep(NOTIFY_SLEEP);
					}
					catch (Exception ex)
					{
						Tool.sleep(NOTIFY_SLEEP);
					}
			}
		}
	}
}
