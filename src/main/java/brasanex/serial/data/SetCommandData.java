/*
 * A queued control command for one device address, made of a command index, a parameter string and
 * a status. The status starts at STATUS_INIT because the int field defaults to zero. getCommand
 * turns it into a ready-to-send ComCommand.
 */
package brasanex.serial.data;

import java.io.Serializable;

import brasanex.serial.command.ComCommand;
import brasanex.serial.protocol.SantCtrlCmds;
import brasanex.ups.CAddress;

public class SetCommandData implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	public static final int STATUS_INIT = 0;

	public static final int STATUS_ACK = 1;

	public static final int STATUS_NAK = 2;

	public static final int STATUS_UNKNOWN = 3;

	private CAddress addr;

	private Integer cmdIndex;

	private String param;

	private int status;

	public SetCommandData(CAddress addr, Integer cmdIndex, String param) {
		this.addr = addr;
		this.cmdIndex = cmdIndex;
		this.param = param;
	}

	public CAddress getAddr() {
		return addr;
	}

	public void setAddr(CAddress addr) {
		this.addr = addr;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String toString() {
		return new StringBuffer("Index=").append(cmdIndex).append(",param=").append(param)
				.append(",status=").append(status).toString();
	}

	/**
	 * Shallow copy: the clone shares the same address, index and parameter objects.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError();
		}
	}

	/**
	 * Copies the shared template from SantCtrlCmds before setting the address and parameter, so
	 * the template itself stays untouched; an unknown index gives null.
	 */
	public ComCommand getCommand() {
		ComCommand com = SantCtrlCmds.getCmd(cmdIndex);
		if (com == null) {
			return null;
		}
		com = (ComCommand) com.clone();
		com.setAddress(addr);
		com.setParam(param);
		return com;
	}
}
