/*
 * Base for commands that change UPS settings. Replies are ignored, and the command always counts
 * as received. As a result, sendCommand returns right after writing without waiting for a reply.
 */
package brasanex.serial.command;

import brasanex.serial.imp.CDataBuffer;

/**
 * 此类用于向UPS发出非查询命令时使用。
 */
public abstract class SetCommand extends SantCommand {

	public SetCommand(String command, int repLength) {
		super(command, repLength);
	}

	public SetCommand(String command, String param, int repLength) {
		super(command, repLength);
		setParam(param);
	}

	/**
	 * 设置命令不处理返回值。
	 * 
	 * @param dataBuffer
	 */
	public void processValue(CDataBuffer dataBuffer, String value)
			throws NumberFormatException {
	}

	/**
	 * 此类返回永远是true。
	 */
	public boolean isReceived() {
		return true;
	}

	protected long getWaitTime() {
		// 200 ms, or 100 ms above 4800 baud through getWaitTime(int).
		return COMM_DELAY - 600;
	}
}
