/*
 * Abstract base for one device command. Subclasses supply the address, parameter, sending,
 * serial-event handling and reply state. This class owns a per-instance lock object and the reply
 * timeout, which is halved above 4800 baud.
 */
package brasanex.serial.command;

import javax.comm.SerialPortEvent;

import brasanex.serial.CommPort;
import brasanex.ups.CAddress;

/**
 * <p>通讯命令抽象类</p>
 * 
 */
public abstract class ComCommand implements Cloneable {
	/** 默认通讯读取等待时间（毫秒）。 */
	public static final long COMM_DELAY = 800;

	/**
	 * Each instance has its own lock object, and clone replaces it so a copy never shares the
	 * original's lock.
	 */
	private Object startLock = new Object();
	/**
	 * 获取此命令的目标地址。
	 * 
	 * @return 地址。
	 */
	abstract public CAddress getAddress();

	abstract public void setAddress(CAddress addr);

	abstract public void setParam(String param);

	/**
	 * 通过指定端口发送此命令。
	 */
	abstract public void  sendCommand(CommPort comPort);

	abstract public void serialEvent(SerialPortEvent event, CommPort commPort);

	/**
	 * UPS设备是否应答了此命令。
	 * 
	 * @return true已应答
	 */
	abstract public boolean isReceived();

	abstract public boolean getReply();

	/**
	 * 对非UPS返回值进行初始化。
	 */
	abstract public void initBuffer();

	public Object getStartLock() {
		return startLock;
	}

	/**
	 * Object.clone copies fields shallowly, so startLock is reassigned on the copy; null is
	 * returned only if Object.clone refuses.
	 */
	public Object clone() {
		try {
			ComCommand result = (ComCommand) super.clone();
			result.startLock = new Object();
			return result;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * 
	 * 确定从发送命令至取回应答的最大等待时间。<br>
	 * 波特率高于4800时等待时间减半。
	 * 
	 * @param baudrate
	 *            波特率
	 * @return 最大时间
	 */
	public long getWaitTime(int baudrate) {
		// Example: with the default 800 ms, a rate above 4800 gives 400 ms, while exactly 4800
		// keeps 800 ms.
		if (baudrate > 4800) {
			return getWaitTime() / 2;
		} else {
			return getWaitTime();
		}
	}

	/**
	 * 通讯读取等待时间。
	 * 
	 * @return 等待时间
	 */
	protected long getWaitTime() {
		return COMM_DELAY;
	}
}
