/*
 * Serial port carried over a TCP socket. connect opens the socket with a 3-second timeout and
 * starts a Receiver thread, which reads socket bytes straight into the buffer behind inputStream,
 * advances its count and raises DATA_AVAILABLE for the single listener. Callers read that data
 * from getInputStream, whose reads shift leftover bytes to the front, and write through the
 * socket's own output stream. Both getters connect first when no socket exists, and close stops
 * the receiver, empties the buffer and drops the socket.
 */
package brasanex.serial.imp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.TooManyListenersException;

import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;

/** TCP串口实现 */
public class TCPSerialPort extends TCPAbstractPort
{
	private final static int BUFFER_LEN = 512;
	/** 远端IP */
	private String remoteIp;
	/** 远端端口 */
	private int remotePort;
	/** 通信处理对象 */
	private Socket socket;
	/** 接收线程 */
	private Receiver recThread;
	/** 串口事件处理对象 */
	private SerialPortEventListener listener;
	
	private byte[] buf = new byte[BUFFER_LEN];
	private CycleByteArrayInputStream inputStream;

	/** 构造方法 */
	public TCPSerialPort(String serverIp, int serverPort)
	{
		this.remoteIp = serverIp;
		this.remotePort = serverPort;
		
		inputStream = new CycleByteArrayInputStream(buf);
		// ByteArrayInputStream starts with count equal to the array length, so this marks the 512
		// bytes as empty before any data arrives.
		inputStream.rePosition(0, 0);
	}

	/**
	 * 连接TCP端
	 * 
	 * @return 是否打开成功
	 */
	public boolean connect()
	{
		try
		{
			// Any earlier socket and receiver are shut first. Any failure, a timeout included,
			// leaves the port closed and returns false.
			close();

			socket = new Socket();
			InetSocketAddress sock = new InetSocketAddress(remoteIp, remotePort);
			socket.connect(sock, 3 * 1000);

			// 建立接收线程
			recThread = new Receiver(this);
			recThread.start();
		}
		catch (Exception ex)
		{
			this.close();
			return false;
		}

		return true;
	}

	/** 关闭端口 */
	public void close()
	{
		if (recThread != null)
		{
			recThread.stopThread();
			recThread = null;
		}
		
		if (socket != null)
		{
			try
			{
				inputStream.rePosition(0, 0);
				// Closing the socket makes a read blocked in the receiver throw, which ends that
				// thread together with the cleared running flag.
				socket.close();
			} catch (IOException ex)
			{
			}
			socket = null;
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
	 * @exception java.util.TooManyListenersException
	 *                只能加一个侦听者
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
		if (socket == null)
		{
			try
			{
				this.connect();
			} catch (Exception ex)
			{
			}
		}
		if (socket != null) return inputStream;
		
		// If there is still no socket after trying to connect, the caller gets an IOException
		// instead of a stream.
		throw new IOException();
	}

	/** 获得输出流 */
	public OutputStream getOutputStream() throws IOException
	{
		if (socket == null)
		{
			try
			{
				this.connect();
			} catch (Exception ex)
			{
			}
		}
		if (socket != null) return socket.getOutputStream();
		throw new IOException();
	}

	/**
	 * 端口接收线程
	 * <p>
	 * 一直检测有没有数据到来，并触发事件
	 */
	static class Receiver extends Thread
	{
		private final TCPSerialPort port;
		/** 是否一直运行 */
		private volatile boolean running;

		private int contiNegCount;
		private int excepCount;
		
		/** 构造方法 */
		Receiver(TCPSerialPort port)
		{
			this.port = port;
			running = true;
		}

		/** 停止该线程 */
		public void stopThread()
		{
			running = false;
		}

		/** 线程方法 */
		public void run()
		{
			while (running)
			{
				try
				{
					int leftCnt = port.inputStream.getLeftCount();
					int pos = port.inputStream.getLeftPos();
					// Reads into the free tail of buf, taking at most the space left.
					int rs = port.socket.getInputStream().read(port.buf, pos, leftCnt);
					if (rs > 0)
					{
						contiNegCount = 0;
						port.inputStream.addCount(rs);
						SerialPortEvent evt = new SerialPortEvent(port,
								SerialPortEvent.DATA_AVAILABLE, false, true);
						port.listener.serialEvent(evt);
					}
					else
						contiNegCount ++;
					
					// An empty or end-of-stream (-1) read counts toward contiNegCount, which only
					// data resets. excepCount resets after any pass without an exception. So 3
					// empty reads in a row, or 2 exceptions in a row, close the port.
					excepCount = 0;
				}
				catch (Exception ex)
				{
					excepCount ++;
				}
			
				// 连续多次没有读到数据或出错则关闭连接
				if (contiNegCount > 2 || excepCount > 1) 
				{
					port.close();
					break;
				}
			}
		}
	}
}
