/*
 * Base for commands used while searching for UPS devices. processValue ignores replies, and the
 * received flag is reset on each send. The wait is 150 ms longer than the default. Subclasses use
 * the port of the last reply to add or remove devices and may chain a follow-up search command
 * through getFurtherSearchCmd.
 */
package brasanex.serial.command;

import brasanex.serial.imp.CCommEnumerator;
import brasanex.serial.imp.CDataBuffer;
import brasanex.serial.imp.CDevice;
import brasanex.serial.imp.CDeviceManager;
import brasanex.serial.protocol.Protocol;
import brasanex.ups.CAddress;

/**
 *
 * 该命令是用于在UPS检查过程中用到的特殊命令。
 * <p>
 * 继承类可通过重写getFurtherSearchCmd提供进一步的搜索命令。
 * </p>
 */
public abstract class SearchCommand extends SantCommand {

	public SearchCommand getFurtherSearchCmd() {// 需继承方法.
		return null;
	}

	public SearchCommand(String command, int repLength) {
		super(command, repLength);
	}

	public void initBuffer() {
		super.initBuffer();
		// Resets this class's own received field, so a flag left from an earlier reply cannot end
		// the next wait early.
		received = false;
	}

	/**
	 * 搜索命令默认不处理返回值。
	 * 
	 * @param dataBuffer
	 */
	public void processValue(CDataBuffer dataBuffer, String value)
			throws NumberFormatException {

	}

	/** 标识此命令是否已经收到回复. */
	protected boolean received;

	public boolean isReceived() {
		return received;
	}

	protected long getWaitTime() {
		// 950 ms, or 475 ms above 4800 baud through getWaitTime(int).
		return COMM_DELAY + 150;
	}

	/**
	 * 从当前端口删除该地址的设备。 供继承类使用。
	 *
	 * @param addr
	 *            设备地址。
	 */
	protected boolean removeDevice(CAddress addr) {
		// commPort is set only after serialEvent or processValue(CommPort, String) has run, so
		// these helpers are meant for use while handling a reply.
		return commPort.removeDevice(addr);
	}

	/**
	 * 向当前端口加入该地址的设备。供继承类使用。
	 *
	 * @param addr
	 *            设备地址。
	 * @param protocol
	 *            用于该地址的协议实例。
	 */
	protected boolean addDevice(CAddress addr, Protocol protocol) {
		// The device is marked connected and its model commands are initialized before
		// registration; the port is also added to the CCommEnumerator instance, and the manager is
		// cast to CDeviceManager.
		CDevice device = new CDevice(addr, protocol);
		device.setConnected(true);
		device.initModelCmds();
		CDeviceManager manager = (CDeviceManager) commPort.getDeviceManager();
		CCommEnumerator.getInstance().addCommPort(commPort);
		return manager.addDevice(device);
	}
}
