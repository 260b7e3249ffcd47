/*
 * Byte-array input stream used as a receive buffer. A writer appends at getLeftPos into the
 * getLeftCount free bytes and then calls addCount. Each read moves the unread bytes back to the
 * start, so free space stays at the end.
 */
package brasanex.serial.imp;

import java.io.ByteArrayInputStream;

import brasanex.log.Debug;

public class CycleByteArrayInputStream extends ByteArrayInputStream
{
    public CycleByteArrayInputStream(byte[] data)
    {
        super(data);
    }
    public CycleByteArrayInputStream(byte[] data, int offset, int length)
    {
        super(data, offset, length);
    }
    /**
     * 获得可写入新数据的开始位置
     */
    public int getLeftPos()
    {
        return count;
    }
    /**
     *　获得缓冲区剩余可写入空间的大小
     */
    public int getLeftCount()
    {
        return buf.length - count;
    }
    
    /**
     * Sets the read position and data length directly, with no bounds checks.
     */
    public void rePosition(int pos, int count)
    {
        this.pos = pos;
        this.count = count;
    }
    
    public void addCount(int value)
    {
        this.count += value;
    }
    
    public synchronized int read()
    {
        int rs = super.read();
        // 把剩余数据移到缓冲区开头
        for (int i = this.pos; i < count; i++)
            buf[i - this.pos] = buf[i];
        // Example: count 5, pos 0; reading one byte makes pos 1, bytes 1..4 move to 0..3, and the
        // stream ends with pos 0, count 4.
        rePosition(0, count - this.pos);
        return rs;
    }
    
    public synchronized int read(byte[] b, int offset, int length)
    {
        int rs = super.read(b, offset, length);
    	if (rs < count)
    	{
        	Debug.out.println("@@@@@@@@@@@@move data");
            for (int i = this.pos; i < count; i++)
                buf[i - this.pos] = buf[i];
    	}
        rePosition(0, count - this.pos);
        return rs;
    }
}
