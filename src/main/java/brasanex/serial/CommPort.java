/*
 * Defines one channel to UPS units. It carries its CommMessage settings and a DeviceManager for
 * the devices found on it, can be opened, closed and searched by type or address, and sends
 * ComCommand objects either asynchronously or synchronously.
 */
package brasanex.serial;

import javax.comm.SerialPort;

import brasanex.serial.command.ComCommand;
import brasanex.ups.CAddress;

public interface CommPort
{
    public CommMessage getCommMes();
	public DeviceManager getDeviceManager();
    public boolean isOpen();
    /**打开端口,pc电源打开后有可能原先打开成功，仍需要再打开*/ 
    public boolean open();
    /**关闭端口，配置被改变时在必须重写，以及会引起端口不可用的操作才需要重写*/
    public void close();
    public SerialPort getSerialPort();
    /**遍历485端口，commtype正好和CommEnumerator的COMM_TYPE_??值相同*/ 
    public boolean search(int commtype,int baudrate);
    public boolean search(CAddress address,int baudrate);
    /**是测试还是搜索过程都可以被取消*/
    public void cancelSearch();
	public boolean isSearching();
	/**发送UPS命令*/
    public void sendCommand(ComCommand cmd);
    /**同步发送，只用于严格同步的UPS(目前只有UPS未同步的情况，TD、EB、CB、A1、A2)*/
    public void syncSendCommand(ComCommand cmd);

	public boolean removeDevice(CAddress ca);
}
