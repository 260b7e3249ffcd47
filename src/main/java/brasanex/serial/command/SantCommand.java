/*
 * Runs the send-and-wait cycle for text commands on a serial port. sendCommand builds the text
 * (command, parameter, comma-separated addresses, carriage return), writes it and waits on this
 * object's monitor up to a timeout. serialEvent collects incoming bytes until a carriage return
 * ends a reply, passes the text to processValue and wakes the sender once isReceived is true.
 * processValue gets the target device's data buffer when the port's device manager finds one. The
 * static parseInt and parseDouble convert reply fields and return DataReader.DEFAULT_INT for blank
 * or dash-containing text.
 */
package brasanex.serial.command;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.serial.CommPort;
import brasanex.serial.DataReader;
import brasanex.serial.DeviceManager;
import brasanex.serial.IofileData;
import brasanex.serial.imp.CDataBuffer;
import brasanex.serial.imp.CDevice;
import brasanex.serial.imp.LogComm;
import brasanex.tool.Strtool;
import brasanex.ups.CAddress;

/**
 * <p>
 * 通讯命令抽象类
 * </p>
 * 
 * 
 */
public abstract class SantCommand extends ComCommand {

	/**
	 * 在设置单一命令值时，调用者不知道命令返回串数组长度。
	 * <br>可通过此常量增加一些宽度。
	 */
	public static final int VALUE_LEN_EXT = 1;
    /** 通讯命令的单元结束符号 */
	public static final String BRASANEX_RETURN = "\r";
	/** 接收缓冲区的长度. */
	public final static int BUFFER_LENGTH = 1024;
	
	/**
	 * Target device address; clone deep-copies it so a copy can be readdressed independently.
	 */
	private CAddress address;
	/** 通讯时使用的命令字符串。 */
	private String command;
	/** 通讯命令的附带参数。 */
	private String param;
	/** 命令返回内容长度。 */
	private int repLength;
	
	/** 命令在通讯过程中，是否需要等待通讯返回 */
	private boolean syncProcess = true;
	/** 上一次发送命令的时间。 */
	private long sendTime;
	/** 标识是否已经收到过回复。该字段与是否收到数据又不同。 */
	private boolean reply;
	
	/** 在串口返回数据时接收数据的缓冲区 */
	private byte[] buffer;
	/** 在串口返回数据时存储的数据索引位置。 */
	private int endPos;
	/**
	 * Set by serialEvent and processValue(CommPort, String), so it stays null until a reply event
	 * has arrived; SearchCommand uses it to add or remove devices.
	 */
	protected CommPort commPort;


	public SantCommand() {
		this("", 0);
	}

	public SantCommand(String command, int repLength) {
		this.command = command;
		this.repLength = repLength;
	}

	/**
	 * 对非UPS返回值进行初始化。
	 */
	public void initBuffer() {
		// Only the read position and reply flag reset; the byte array is reused, and old bytes are
		// simply overwritten from index 0.
		endPos = 0;
		reply = false;
	}

	public Object clone() {
		SantCommand result = (SantCommand) super.clone();
		if (address != null) {
			result.address = (CAddress) address.clone();
		}
		// The copy gets no buffer and allocates its own on its first read, so two commands never
		// write into one array.
		result.buffer = null;
		return result;
	}

	public CAddress getAddress() {
		return address;
	}

	public void setAddress(CAddress addr) {
		this.address = addr;
	}

	/**
	 * 取得通讯命令。此命令不包括可能的命令地址或是输入参数的部分。
	 */
	public String getCommand() {
		return command;
	}

	/**
	 * 取得通讯命令的附加参数。
	 */
	public String getParam() {
		return param;
	}

	/**
	 * 设置命令参数。
	 */
	public void setParam(String str) {
		param = str;
	}

	/**
	 * 取得回复的跟从长度。
	 */
	public int getRepLength() {
		return repLength;
	}

	public boolean getReply() {
		return reply;
	}

	/**
	 * Equality and hash use only the command text, so commands that differ in parameter or address
	 * are equal; null text equals only null text and hashes to -1.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj instanceof SantCommand) {
			SantCommand cmd = (SantCommand) obj;
			if (command != null) {
				return command.equals(cmd.command);
			} else {
				if (cmd.command == null) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			return false;
		}
	}

	public int hashCode() {
		if (command == null) {
			return -1;
		} else {
			return command.hashCode();
		}
	}

	/**
	 * 处理UPS的返回值。<br>
	 * <p>
	 * 解析数据时，整数应使用{@link #parseInt(String)},
	 * 而不应直接调用Integer.parseInt<br>
	 * 浮点应使用{@link #parseDouble(String, int)}，而不应调用Double.parseDouble
	 * </p>
	 * 
	 * @param value
	 *            返回参数
	 * @exception NumberFormatException
	 *                数值转换异常。
	 */
	public abstract void processValue(CDataBuffer dataCenter, String value)
			throws NumberFormatException;

	/**
	 * 处理执行此命令后返回的字符串。<br>
	 * 相邻字段间用空格分隔。数值转换异常在此处记录日志。
	 * 
	 * 此方法通常由serialEvent中调用。
	 * 
	 * @param commPort
	 *            通讯端口。
	 * @param value
	 *            返回参数
	 */
	public void processValue(CommPort commPort, String value) {
		this.commPort = commPort;
		CAddress addr = getAddress();
		
		CDataBuffer dataBuffer = null;
		// Without a device manager, processValue gets a null buffer. With one, a reply for an
		// unknown address is dropped, and a device whose general data is not a CDataBuffer also
		// gets null. A NumberFormatException is logged, not thrown.
		DeviceManager deviceManager = commPort.getDeviceManager();
		if (deviceManager == null) {
			try {
				processValue(dataBuffer, value);
			} catch (NumberFormatException e) {
				LogComm.comm().log(LogComm.message(e));
			}
		} else {
			CDevice device = (CDevice) deviceManager.getDevice(addr);
			if (device != null) {
				try {
					// 通过device对于地址的分析，用于处理多设备情形。
					IofileData genData = device.getGenData();
					if (genData instanceof CDataBuffer) {
						dataBuffer = (CDataBuffer) genData;
						processValue(dataBuffer, value);
					} else {
						processValue(dataBuffer, value);
					}
				} catch (NumberFormatException e) {
					LogComm.comm().log(LogComm.message(e));
				}
			}
		}
	}

	public void serialEvent(SerialPortEvent event, CommPort commPort) {
		// Event types other than DATA_AVAILABLE are ignored.
		if (event.getEventType() == SerialPortEvent.DATA_AVAILABLE) {
			this.commPort = commPort;
			try {
				read(event, commPort);
			} catch (IOException e) {
				LogComm.comm().log(LogComm.message(e));
			}
		}
	}

	private void read(SerialPortEvent event, CommPort commPort)
			throws IOException {

		SerialPort serialPort = commPort.getSerialPort();
		if (serialPort == null) {
			LogComm.comm().log(LogComm.message("Read Null SerialPort."));
			return;
		}
		InputStream is = serialPort.getInputStream();
		if (buffer == null) {
			buffer = new byte[BUFFER_LENGTH];
		}
		int n;
		// Reads only into the free tail of the 1024-byte buffer; once endPos reaches 1024, no more
		// bytes are taken until initBuffer resets it.
		if ((n = is.read(buffer, endPos, BUFFER_LENGTH - endPos)) > 0) {
			endPos += n;
			int prevEnd = -1;
			// A reply counts as ended when a CR is the last byte or the one before it, and a space
			// just before the CR is trimmed; e.g. "abc \r" gives the value "abc".
			if (endPos > 1 && buffer[endPos - 2] == 0x0d) {// 回车符
				prevEnd = endPos - 2;
			} else if (buffer[endPos - 1] == 0x0d) {
				prevEnd = endPos - 1;
			}
			// Without a CR in the last two bytes nothing is processed and the bytes wait for the
			// next event; a CR at index 0, or a reply of one space, is ignored the same way.
			if (prevEnd > 0) {
				if (buffer[prevEnd - 1] == 0x20) {
					prevEnd--;
				}
				if (prevEnd <= 0) {
					return;
				}
				// Text runs from index 0, so bytes gathered over earlier events are included,
				// decoded with the platform default charset.
				String value = new String(buffer, 0, prevEnd);
				long readTime = System.currentTimeMillis();
				reply = true;

				processValue(commPort, value);

				if (Debug.isDebug()) {
					LogComm.debug.println(commPort.getCommMes().getComm() + ":"
							+ commPort.getCommMes().getBaudrate() + ", send="
							+ toString() + ", time=" + (readTime - sendTime)
							+ ":" + (System.currentTimeMillis() - readTime)
							+ ", received=" + isReceived() + ", value=" + value);
				}
				// syncProcess starts true and nothing in this class changes it; the sender is
				// woken only once isReceived is true, otherwise it waits out the timeout.
				if (syncProcess && isReceived()) {
					synchronized (this) {
						/*
						 * sendCommand中的wait(timeout)在收到返回后解开,结束等待.
						 * sendCommand方法继续执行业务数据的处理.
						 */
						notifyAll();
					} // end synchonized
				}// end if
			}// end if buffer==enter(0x0d)
		}// end if read
	}

	/**
	 * 发送此命令到指定的UPS设备上，并等待回复或超时。<br>
	 * 
	 * @param comPort
	 *            发送端口。
	 */
	public void sendCommand(CommPort comPort) {
		// Resetting first makes the read position and reply flag start fresh for this send;
		// sendTime feeds the timing shown in the debug log.
		initBuffer();
		sendTime = System.currentTimeMillis();
		String sendStr = getSendString();
		// No command text means nothing is written and no wait happens.
		if (sendStr == null) {
			return;
		}
		byte[] bs = sendStr.getBytes();
		try {
			sendCommand(comPort, bs);
			// Runs after the wait ends by reply or timeout, and also when the port was closed and
			// nothing was sent; it is skipped if writing throws IOException.
			timeOutOrProcessed();
		} catch (IOException e) {
			LogComm.comm().log(LogComm.message(e));
		}
	}

	public void timeOutOrProcessed() {
		// 供继承类在发送命令结束后执行其它处理。
	}

	/**
	 * Example: command "Q4", param "1" and parallel, module and cmc addresses "01", "02", "03"
	 * give "Q41,01,02,03\r". The parallel address is added only for Q4 and QF, and each address
	 * only when Strtool.isEmpty is false for it.
	 */
	public String getSendString() {
		String cmd = getCommand();
		if (Strtool.isEmpty(cmd)) {
			return null;
		}
		if (!Strtool.isEmpty(param)) {
			cmd = cmd + param;
		}

		if (address != null) {
			String paralAddr = address.getParallelAddr();
			if (!Strtool.isEmpty(paralAddr)
					&& (getCommand().equals("Q4") || getCommand().equals("QF"))) {
				cmd += "," + paralAddr;
			}
			String moduleAddr = address.getModuleAddr();
			if (!Strtool.isEmpty(moduleAddr)) {
				cmd += "," + moduleAddr;
			}
			String cmcAddr = address.getCmcAddr();
			if (!Strtool.isEmpty(cmcAddr)) {
				cmd += "," + cmcAddr;
			}
		}
		cmd = cmd + BRASANEX_RETURN;
		return cmd;
	}

	public String toString() {
		String cmd = getSendString();
		if (cmd != null) {
			// Drops the trailing carriage return, for use in log lines.
			return cmd.substring(0, cmd.length() - 1);
		}else {
			return null;
		}
	}

	private void sendCommand(CommPort comPort, byte[] bs) throws IOException {
		SerialPort serialPort = comPort.getSerialPort();
		if (serialPort == null) {
			String str = "SerialPort closed,command not send:" + command
					+ "," + address;
			LogComm.comm().log(LogComm.message(str));
			Debug.printTrace(new Exception(str));
			return;
		}
		OutputStream os = serialPort.getOutputStream();
		os.write(bs);
		os.flush();
		// The reply may arrive on the event thread before the wait starts; because read notifies
		// under this same lock, checking isReceived inside it keeps the sender from waiting for a
		// notify already sent.
		synchronized (this) {
			try {
				CommMessage commMes = comPort.getCommMes();
				if (isReceived()) return; // the reply came before this wait
				// TCP ports use the plain wait time; others use the baud-adjusted one, e.g. 400 ms
				// instead of 800 ms above 4800 baud.
				if (commMes.getCommtype() == CommMessage.COMMTYPE_PORT_TCP) {// 该通讯类型不按波特率调整等待时间.
					this.wait(getWaitTime());
				} else {
					this.wait(getWaitTime(commMes.getBaudrate()));
				}
			} catch (InterruptedException e) {
				LogComm.comm().log(LogComm.message(e));
			}// end try
		}// end synchonized
	}

	/**
	 * 
	 * 验证该字符串是否以Cmc字符开始，同时address.cmc一致或是不以Cmc开始。
	 * 
	 * @param value
	 * @return
	 */
	public String generalTrimCmc(String value) {
		return generalTrimCmc(value, 0);
	}

	/**
	 * 验证该字符串是否以Cmc字符开始，同时address.cmc一致或是不以Cmc开始。
	 * 
	 * @param value
	 *            要验证的字符串
	 * @param i
	 *            第几个地址，从0开始。
	 * @return
	 */
	public String generalTrimCmc(String value, int i) {
		// Strips a leading '(' and walks space-separated two-character tokens to the i-th, taking
		// cmc always from the first. With address CMC "01", "(01 230" and i 0 returns "230", while
		// another CMC returns "". Fewer than i+1 such tokens returns the text without '('. The
		// first token is compared and dropped whatever i is.
		if (value.length() != 0 && value.charAt(0) == '(') {
			value = value.substring(1);
			int n = 0;
			int m = value.indexOf(' ');
			int index = -1;
			String cmc = null;
			while (m == n + 2) {// 分机地址均为"xy"形式。长度为2。
				index++;
				if (n == 0) {
					cmc = value.substring(n, m);
				}
				if (index >= i) {
					break;
				}
				n = m + 1;
				m = value.indexOf(' ', n);
				if (m <= 0) {
					m = value.length();
				}
			}
			if (cmc == null || index != i) {
				return value;
			}
			if (cmc.equals(address.getCmcAddr())) {
				return value.substring(3);
			} else {
				return "";
			}
		} else {
			return value;
		}
	}

	public static int parseInt(String str) throws NumberFormatException {
		return parseInt(str, 1);
	}

	/**
	 * 将字符串转换为整数，用于数值的处理。<br>
	 * 字符串为空或包含负号（如设备返回-FAIL）时，此处返回的是-1000。
	 * <p>
	 * 程序员应避免直接调用Integer.parseInt，在调用该方法时，需要处理返回值前进行<br>
	 * 校验，如非-1000的情形才需要处理。
	 * 
	 * @param str
	 *            要转换的字符串。
	 * @param m
	 *            倍数。
	 * @return 转换后的整数乘以倍数。
	 * @exception NumberFormatException
	 *                转换异常，当str不是合法数值时抛出。
	 */
	public static int parseInt(String str, int m)
			throws NumberFormatException {
		// Null, blank or dash-containing text yields DataReader.DEFAULT_INT. Text with a point is
		// scaled and rounded, e.g. "49.96" with m 10 gives 500; other text is parsed as an int and
		// multiplied. Anything unparsable throws NumberFormatException.
		str = validNumericStr(str);
		if (str==null) {
			return DataReader.DEFAULT_INT;
		}
		if (str.indexOf('.') >= 0) {
			return (int) Math.rint(parseDoubleInner(str, m));
		} else {
			return Integer.valueOf(str).intValue() * m;
		}
	}

	public static double parseDouble(String str, int m)
			throws NumberFormatException {
		str = validNumericStr(str);
		if (str==null) {
			// Returns the same DEFAULT_INT marker as a double, so callers must compare against it
			// before using the value.
			return DataReader.DEFAULT_INT;
		}
		return parseDoubleInner(str, m);
	}
	
	private static String validNumericStr(String value) {
		if (value == null) {
			return null;
		} else {
			value = value.trim();
			// A dash anywhere, not just a leading minus, rejects the text.
			if (value.length() == 0 || value.indexOf('-')>=0) {// UPS异常时一般为-FAIL
				return null;
			} else {
				return value;
			}
		}
		
	}
	
	private static double parseDoubleInner(String str, int m) throws NumberFormatException{
		return Double.valueOf(str).doubleValue() * m;
	}
}
