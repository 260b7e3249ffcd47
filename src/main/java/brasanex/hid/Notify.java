/*
 * Thread whose run passes a non-zero handle to a fresh MacLibUsb's initNotify and ends when that
 * call returns.
 */
package brasanex.hid;

import brasanex.lib.MacLibUsb;

class Notify extends Thread
{
	long handle;
	
	public Notify(long handle)
	{
		this.handle = handle;
	}
	public void setHandle(long h)
	{
		handle=h;
	}
	
	/**
	 * 获取操作系统的中断消息
	 */
	public void run()
	{
		if(handle!=0)
		{
			MacLibUsb mlu = new MacLibUsb();
			mlu.initNotify(handle);
		}
	}
	
}
