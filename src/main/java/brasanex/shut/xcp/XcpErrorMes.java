/*
 * Turns numeric XCP error codes into readable names for log and debug messages. A static block
 * fills one shared lookup table when the class loads, pairing each error constant with its own
 * constant name. getErrorMes is the only way to read that table: it looks the code up and, when
 * there is no entry, falls back to the code written as decimal digits. That means every call gets
 * some printable text back, never null. The class holds no per-instance state and cannot be
 * instantiated, so callers use the static method directly.
 */
package brasanex.shut.xcp;

import java.util.HashMap;
import java.util.Map;

import brasanex.serial.xcp.XCPConst_Error;

public class XcpErrorMes implements XCPConst_Error
{
	/**
	 * Keys are boxed Integer codes and values are the name strings. It is a raw, unsynchronized
	 * map that is written only during class initialization and read afterwards, so the
	 * class-loading guarantee makes its contents visible to every thread.
	 */
	private static Map map = new HashMap();

	/**
	 * Each code gets exactly one put. HashMap.put replaces an existing key, so if two constants
	 * ever shared a value, the name listed later would be the one returned.
	 */
	static
	{
		map.put(new Integer(XCPERR_NOERROR),
			"XCPERR_NOERROR");
		map.put(new Integer(XCPERR_VOIDPOINTER),
			"XCPERR_VOIDPOINTER");
		map.put(new Integer(XCPERR_NOMEMORY),
			"XCPERR_NOMEMORY");
		map.put(new Integer(XCPERR_CONNECTFAILED),
			"XCPERR_CONNECTFAILED");
		map.put(new Integer(XCPERR_INITCONNFAILED),
			"XCPERR_INITCONNFAILED");
		map.put(new Integer(XCPERR_SETSPEEDFAILED),
			"XCPERR_SETSPEEDFAILED");
		map.put(new Integer(XCPERR_DISCONNECTFAILED),
			"XCPERR_DISCONNECTFAILED");
		map.put(new Integer(XCPERR_CONNNOTOPEN),
			"XCPERR_CONNNOTOPEN");
		map.put(new Integer(XCPERR_TIMEOUT),
			"XCPERR_TIMEOUT");
		map.put(new Integer(XCPERR_UPSCOMMLOST),
			"XCPERR_UPSCOMMLOST");
		map.put(new Integer(XCPERR_READERROR),
			"XCPERR_READERROR");
		map.put(new Integer(XCPERR_WRITEERROR),
			"XCPERR_WRITEERROR");
		map.put(new Integer(XCPERR_SHORTREAD),
			"XCPERR_SHORTREAD");
		map.put(new Integer(XCPERR_SHORTWRITE),
			"XCPERR_SHORTWRITE");
		map.put(new Integer(XCPERR_NOINPUT),
			"XCPERR_NOINPUT");
		map.put(new Integer(XCPERR_NOOUTPUT),
			"XCPERR_NOOUTPUT");
		map.put(new Integer(XCPERR_STREAMNOTSUPPORTED),
			"XCPERR_STREAMNOTSUPPORTED");
		map.put(new Integer(XCPERR_ALREADYCONNECTED),
			"XCPERR_ALREADYCONNECTED");
		map.put(new Integer(XCPERR_BADSFDHEADER),
			"XCPERR_BADSFDHEADER");
		map.put(new Integer(XCPERR_BADBLOCKID),
			"XCPERR_BADBLOCKID");
		map.put(new Integer(XCPERR_BADLENGTH),
			"XCPERR_BADLENGTH");
		map.put(new Integer(XCPERR_BADSEQUENCE),
			"XCPERR_BADSEQUENCE");
		map.put(new Integer(XCPERR_BADCHECKSUM),
			"XCPERR_BADCHECKSUM");
		map.put(new Integer(XCPERR_BLOCKNOTFOUND),
			"XCPERR_BLOCKNOTFOUND");
		map.put(new Integer(XCPERR_NOSOCKET),
			"XCPERR_NOSOCKET");
		map.put(new Integer(XCPERR_ACTIONNOTSUPPORTED),
			"XCPERR_ACTIONNOTSUPPORTED");
		map.put(new Integer(XCPERR_DATAINVALID),
			"XCPERR_DATAINVALID");
		map.put(new Integer(XCPERR_NOFROMHOST),
			"XCPERR_NOFROMHOST");
		map.put(new Integer(XCPERR_NOFROMADDR),
			"XCPERR_NOFROMADDR");
		map.put(new Integer(XCPERR_ENDOFDATA),
			"XCPERR_ENDOFDATA");
		map.put(new Integer(XCPERR_NOTCLONEBLOCK),
			"XCPERR_NOTCLONEBLOCK");
		map.put(new Integer(XCPERR_METERNOTSUPPORTED),
			"XCPERR_METERNOTSUPPORTED");
		map.put(new Integer(XCPERR_ALARMNOTSUPPORTED),
			"XCPERR_ALARMNOTSUPPORTED");
		map.put(new Integer(XCPERR_PARAMNOTSUPPORTED),
			"XCPERR_PARAMNOTSUPPORTED");
		map.put(new Integer(XCPERR_BADACKCODE),
			"XCPERR_BADACKCODE");
		map.put(new Integer(XCPERR_BLOCKNOTSUPPORTED),
			"XCPERR_BLOCKNOTSUPPORTED");
		map.put(new Integer(XCPERR_BUFFERTOOSMALL),
			"XCPERR_BUFFERTOOSMALL");
		map.put(new Integer(XCPERR_BADTIME),
			"XCPERR_BADTIME");
		map.put(new Integer(XCPERR_BADOUTPUTINDICATOR),
			"XCPERR_BADOUTPUTINDICATOR");
		map.put(new Integer(XCPERR_MODEM_ERROR),
			"XCPERR_MODEM_ERROR");
		map.put(new Integer(XCPERR_MODEM_BUSY),
			"XCPERR_MODEM_BUSY");
		map.put(new Integer(XCPERR_MODEM_NO_CARRIER),
			"XCPERR_MODEM_NO_CARRIER");
		map.put(new Integer(XCPERR_MODEM_NO_ANSWER),
			"XCPERR_MODEM_NO_ANSWER");
		map.put(new Integer(XCPERR_MODEM_NO_DIALTONE),
			"XCPERR_MODEM_NO_DIALTONE");
		map.put(new Integer(XCPERR_CTRLCMDNOTSUPPORTED),
			"XCPERR_CTRLCMDNOTSUPPORTED");
		map.put(new Integer(XCPERR_SNMPERROR),
			"XCPERR_SNMPERROR");
		map.put(new Integer(XCPERR_BUSYRETRY),
			"XCPERR_BUSYRETRY");
		map.put(new Integer(XCPERR_SNMPBADMATCH),
			"XCPERR_SNMPBADMATCH");
		map.put(new Integer(XCPERR_DEVICE_SUSPENDED),
			"XCPERR_DEVICE_SUSPENDED");
		map.put(new Integer(XCPERR_PARAMINVALID),
			"XCPERR_PARAMINVALID");
		map.put(new Integer(XCPERR_PARAMOUTOFRANGE),
			"XCPERR_PARAMOUTOFRANGE");
		map.put(new Integer(XCPERR_UNRECOGNIZED),
			"XCPERR_UNRECOGNIZED");
		map.put(new Integer(XCPERR_DISABLEVERIFY),
			"XCPERR_DISABLEVERIFY");
		map.put(new Integer(XCPERR_PARM1),
			"XCPERR_PARM1");
		map.put(new Integer(XCPERR_PARM2),
			"XCPERR_PARM2");
		map.put(new Integer(XCPERR_PARM3),
			"XCPERR_PARM3");
		map.put(new Integer(XCPERR_PARM4),
			"XCPERR_PARM4");
		map.put(new Integer(XCPERR_PARM5),
			"XCPERR_PARM5");
		map.put(new Integer(XCPERR_PARM6),
			"XCPERR_PARM6");
		map.put(new Integer(XCPERR_PARM7),
			"XCPERR_PARM7");
		map.put(new Integer(XCPERR_PARM8),
			"XCPERR_PARM8");
		map.put(new Integer(XCPERR_PARM9),
			"XCPERR_PARM9");
		map.put(new Integer(XCPERR_PARM10),
			"XCPERR_PARM10");
		map.put(new Integer(XCPERR_UNKNOWN_DEBUGOUT),
			"XCPERR_UNKNOWN_DEBUGOUT");
		map.put(new Integer(XCPERR_MSGONLY),
			"XCPERR_MSGONLY");
		map.put(new Integer(XCPERR_ENTER_MSGONLY),
			"XCPERR_ENTER_MSGONLY");
		map.put(new Integer(XCPERR_EXIT_MSGONLY),
			"XCPERR_EXIT_MSGONLY");
		map.put(new Integer(XCPMAXERROR),
			"XCPMAXERROR");
	}
	
	/**
	 * Private and empty so no instances are created. The class is used only through its static
	 * table and method.
	 */
	private XcpErrorMes()
	{

	}

	/**
	 * Boxing the argument gives an Integer that equals the stored key by value, so a new object
	 * still finds the entry. For example, passing XCPERR_TIMEOUT returns "XCPERR_TIMEOUT".
	 */
	public static String getErrorMes(int error)
	{
		String mes = 
			(String)map.get(new Integer(error));
		// Codes missing from the table come back as their digits. For example, a value 42 with no
		// entry yields "42", so log lines still show something useful.
		if(mes == null)
		{
			mes = "" + error;
		}
		return mes;
	}
}
