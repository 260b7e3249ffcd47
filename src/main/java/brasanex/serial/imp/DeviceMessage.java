/*
 * Serializable record of a device's address, PI string and active flag, with plain accessors; a
 * new instance counts as active.
 */
package brasanex.serial.imp;

import java.io.Serializable;

import brasanex.ups.CAddress;

/**
 * 设备简单信息类
 */
public class DeviceMessage
	implements Serializable
{
	/**
	 * A fixed serial version keeps stored instances readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/** 设备地址 */
	private CAddress address;
	/** PI型号 */
	private String pi;
	/** 是否活动设备 */
	private boolean active = true;

	/** 获得地址 */
	public CAddress getAddress()
	{
		return address;
	}

	/** 设地址 */
	public void setAddress(CAddress value)
	{
		this.address = value;
	}

	/** 获得PI */
	public String getPi()
	{
		return pi;
	}

	/** 设PI */
	public void setPi(String value)
	{
		this.pi = value;
	}
	
	/** 是否是活动设备 */
	public boolean getActive()
	{
		return active;
	}
	
	/** 设是否是活动设备 */
	public void setActive(boolean value)
	{
		this.active = value;
	}
}
