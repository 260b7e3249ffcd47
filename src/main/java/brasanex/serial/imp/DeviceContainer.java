package brasanex.serial.imp;

import java.util.Collection;

/**
 * 设备容器的接口
 */
public interface DeviceContainer
{
	/**
	 * 获得容器中所有设备
	 * 
	 * @return 所有设备的集合
	 */
	public Collection getDevices();
}
