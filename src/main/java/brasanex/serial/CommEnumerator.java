/*
 * Declares how the program finds and keeps the ports that lead to UPS units. enumerateComms builds
 * the port set, which callers then read by name or type, change with add and remove, and search
 * for a device by address.
 */
package brasanex.serial;

import brasanex.ups.CAddress;

/**枚举计算机及连接的UPS,在扫描端口时选用的是串口还是USB*/
public interface CommEnumerator
{ 
	/**0:USB端口和串口都扫描，适合串口转USB的情况*/
	int COMM_TYPE_ALL=0;
	int COMM_TYPE_TCP=1;
	/**2:串口，这种情况下不会扫描USB端口*/
    int COMM_TYPE_SERIAL=2;

    /**枚举所有可用的端口,这个函数还将调用CommPort的close和open函数来重新建立与UPS的连接*/
    public void enumerateComms();
    /**返回所有可用端口的名称*/
    public String[] getCommNames();
    /**返回可用端口*/
    public CommPort[] getCommPorts();
    public CommPort[] getCommPorts(int commtype);
	public CommPort getCommPort(String comm);
	/**删除无效的端口*/
    public void removeCommPort(String commportname);
    public void addCommPort(CommPort cp);

    public Device getDevice(CAddress address);
    public UPSEventProcessor getEventProcessor();
}
