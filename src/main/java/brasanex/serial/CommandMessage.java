package brasanex.serial;

import brasanex.ups.CAddress;

/**
 * A command for one device: target address, command key and text parameter, stored as given with
 * no checks.
 */
public class CommandMessage{
	private CAddress address;
	/**所要执行的命令key,不一定是int型，有些命令需要传递字符串，比如名称，如果是int型将被auto-Box*/
	private Object cmdKey;
	/** 命令执行的参数传递进来*/
	private String param;

	public CommandMessage(CAddress address,Object cmdKey,String param) {
		this.address=address;
		this.cmdKey=cmdKey;
		this.param=param;
	}
	/**
	 * @return the address
	 */
	public CAddress getAddress() {
		return address;
	}
	/**
	 * @param address the address to set
	 */
	public void setAddress(CAddress address) {
		this.address = address;
	}
	/**
	 * @return the cmdKey
	 */
	public Object getCmdKey() {
		return cmdKey;
	}
	/**
	 * @param cmdKey the cmdKey to set
	 */
	public void setCmdKdy(Object cmdKey) {
		// Despite its name this sets cmdKey, and getCmdKey returns it.
		this.cmdKey = cmdKey;
	}
	/**
	 * @return the param
	 */
	public String getParam() {
		return param;
	}
	/**
	 * @param param the param to set
	 */
	public void setParam(String param) {
		this.param = param;
	}

}
