/*
 * Static helpers for XOR checksums, sign extension and hex formatting of byte buffers, plus one
 * shared HID descriptor buffer. The class implements the two constant interfaces so their values
 * are in scope here.
 */
package brasanex.shut.imp;

import brasanex.shut.ConstShut;
import brasanex.shut.parser.ConstDescriptor;

/**
 *	Tools for Shut, static functions & constants
 */

public class ShutTool implements ConstShut, ConstDescriptor 
{
	/**
	 * One static buffer of LENGTH_HID_DESCRIPTOR (9) bytes, shared by every caller.
	 */
	public static byte[] descHid = new byte[LENGTH_HID_DESCRIPTOR];
	
	/**
	 * XORs count bytes starting at offset; for example, 0x12 ^ 0x34 gives 0x26.
	 */
	public static byte calcCheckSum(byte[] buf, int offset, int count) 
	{
		int ret = 0x00;
		for (int i = offset; i < offset+count; i++)
			ret ^= buf[i];
		return (byte) (ret & 0xff);
	}
	
	/** sign-extend a value of the given size in bytes */
	public static int formatValue(int value, int size)
	{
		// Copies the top bit of the low size bytes upward: size 1 with 0xFF gives -1, and size 2
		// with 0x8000 gives -32768. Any other size returns value unchanged.
		if (size == 1) {
			if ((value & 0x80) == 0x80)  
				value |= 0xFFFFFF00;
		}
		else if (size == 2) {
			if ((value & 0x8000) == 0x8000)  
				value |= 0xFFFF0000;
		}
		else if (size == 3) {
			if ((value & 0x800000) == 0x800000)  
				value |= 0xFF000000;
		}
		return value;
	}

	public static String getHex(byte[] buf) 
	{
		return getHex(buf, 0, buf.length);
	}
	
	public static String getHex(byte[] buf, int offset, int count) 
	{
		// Count is clamped to the buffer end. Each byte becomes a space plus two hex digits, so
		// {0x01, 0xAB} gives " 01 AB".
		if (count > (buf.length - offset))
			count = buf.length - offset;
		String ret = "";
		for (int i = offset; i < offset+count; i++)
			ret += " " + twoHexString(buf[i]);
		return ret;	
	}
	
	public static String twoHexString(int num) 
	{
	    // A negative byte widens to ffffffab, so keeping the last two characters still yields AB.
	    String s = Integer.toHexString(num).toUpperCase();
	    int len = s.length();
	    if (len < 2)
	    	return "0" + s;
		return s.substring(len-2, len);
	}
	
	public static String fourHexString(int num) 
	{
	    // Pads with zeros and keeps the last four digits: 0x84 gives 0084 and 0x12345 gives 2345.
	    String s = "000" + Integer.toHexString(num).toUpperCase();
	    int len = s.length();
		return s.substring(len-4, len);
	}
	
}// ShutTool
