/*
 * Static access point for serial-communication logging: the "serial" Log exposed as a
 * java.util.logging Logger, two named debug printers, and helpers that wrap a message and print a
 * Set.
 */
package brasanex.serial.imp;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

import brasanex.log.Debug;
import brasanex.log.DebugLog;
import brasanex.log.Log;
import brasanex.log.SantPrinter;
import brasanex.log.SantRecord;

/**
 * 记录日志
 */
public class LogComm
{
	private static Log commLog = Log.getLog("serial");
	/** 记录串口调试信息 */
	public static SantPrinter debug = DebugLog.getOut("comm");
	/** 记录串口数据信息 */
	public static SantPrinter out = DebugLog.getOut("out");

	private LogComm()
	{
	}

	/**
	 * 获取一个《串口处理日志》日志器
	 */
	public static Logger comm()
	{
		return commLog.log();
	}
	
	public static SantRecord message(Object msg)
	{
		// The message is turned into text with toString, so a null message throws.
		return new SantRecord(msg.toString());
	}
	
	public static void println(Set set)
	{
		// Prints only in debug mode, joining elements with commas; a set of a and b prints
		// "set=a,b".
		if (!Debug.isDebug()) return;
		
		/* Get an iterator */
		Iterator iter = set.iterator();
		// Display elements
		String tmp = "";
		while (iter.hasNext())
		{
			if (tmp.length() > 0) tmp += ",";
			tmp += iter.next().toString();
		}
		System.out.println("set=" + tmp);
	}
}
