/*
 * Holds the settings of one communication port, keyed by its name, and turns them into and out of
 * one comma-separated line through the Iofile methods. getLine writes the eight fields in the same
 * order parse reads them, so a saved line parses back into the same values. Line settings default
 * to 2400 baud, 8 data bits, no parity, one stop bit and no flow control, using the javax.comm
 * SerialPort constants.
 */
package brasanex.serial;

import java.io.Serializable;

import javax.comm.SerialPort;

import brasanex.tool.Strtool;

public class CommMessage implements Iofile,Serializable
{
	private static final long serialVersionUID = 1L;
	public static final int COMMTYPE_PORT_SERIAL=1;
	public static final int COMMTYPE_PORT_PARALLEL=2;
	public static final int COMMTYPE_PORT_USB=3;
	public static final int COMMTYPE_PORT_TCP=4;
	public static final int PROTOCOL_UNKNOWN=0;
	public static final int PROTOCOL_RS232=1,PROTOCOL_USB=2,PROTOCOL_RS485=3;
	public static final int PROTOCOL_AS400=4;
	public static final int PROTOCOL_RELAY=5;
	public static final int PROTOCOL_TCP232=6, PROTOCOL_TCP485=7;
	public static final String COMM_USB="USB";

	public static final int SEARCH_ALL=1;
	public static final int SEARCH_NO485=2;

	/**波特率能设置的2400*/
    public static final int BAUDRATE_2400=2400;
    /**波特率能设置的9600*/
    public static final int BAUDRATE_9600=9600;
    
    /**
     * Only these two rates are listed, and getBaudrates hands out this same array object.
     */
    private static final int[] baudrates={BAUDRATE_2400,BAUDRATE_9600};
    /**
     * @return the baudrates
     */
    public static int[] getBaudrates() {
        return baudrates;
    }

    private String comm;
    private int protocol=PROTOCOL_UNKNOWN;
    /**端口类型：串口，并口或usb等*/
    private int commtype=COMMTYPE_PORT_SERIAL;
    private int baudrate=BAUDRATE_2400;
    private int databits=SerialPort.DATABITS_8;
    private int checktype=SerialPort.PARITY_NONE;
    private int stopbits=SerialPort.STOPBITS_1;
    private int control=SerialPort.FLOWCONTROL_NONE;
    private boolean tested;

    public CommMessage(String comm)
    {
        this.comm = comm;
    }

    /**
     * Two messages are equal when their port names match, whatever their other settings; hashCode
     * uses the same name, so both agree in hash-based sets.
     */
    public boolean equals(Object obj)
    {
        if (this==obj ) return true;
        if (obj instanceof CommMessage)
        {
            CommMessage cm = (CommMessage) obj;
            return this.comm.equals(cm.comm);
        }
        return false;
    }
    public int hashCode()
    {
        return comm.hashCode();
    }

    public String toString()
    {
        // Shows only name, port type, protocol and baud rate; getLine gives the full record.
        return new StringBuffer().append("name=").append(comm)
        .append(",commtype=").append(commtype)
        .append(",protocol=").append(protocol)
        .append(",baudreate=").append(baudrate).toString();
    }

    public String getComm()
    {
        return comm;
    }

    public void setComm(String comm)
    {
        this.comm = comm;
    }

    public int getCommtype() {
        return commtype;
    }
    public int getProtocol() {
		return protocol;
	}
    

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}

	public void setCommtype(int commtype) {
        this.commtype = commtype;
    }

    public int getBaudrate()
    {
        return baudrate;
    }

    public void setBaudrate(int baudrate)
    {
        this.baudrate = baudrate;
    }

    public int getDatabits()
    {
        return databits;
    }

    public void setDatabits(int databits)
    {
        this.databits = databits;
    }

    public int getChecktype()
    {
        return checktype;
    }

    public void setChecktype(int checktype)
    {
        this.checktype = checktype;
    }

    public int getStopbits()
    {
        return stopbits;
    }

    public void setStopbits(int stopbits)
    {
        this.stopbits = stopbits;
    }

    public int getControl()
    {
        return control;
    }

    public void setControl(int control)
    {
        this.control = control;
    }
    /**
     * @return the tested
     */
    public boolean isTested() {
        return tested;
    }

    /**
     * @param tested the tested to set
     */
    public void setTested(boolean tested) {
        this.tested = tested;
    }

    public String getLine()
    {
        // Fields come out as name, protocol, port type, baud rate, data bits, parity, stop bits
        // and flow control, the order parse expects.
        return new StringBuffer().append(comm)
        .append(",").append(protocol)
        .append(",").append(commtype)
        .append(",").append(baudrate)
        .append(",").append(databits)
        .append(",").append(checktype)
        .append(",").append(stopbits)
        .append(",").append(control)
        .toString();
    }
    /**@param s 形式为Com2,2,1,9600,8,0,1,0*/
	public boolean parse(String s)
    {
        String[] ss=Strtool.split(s,",");
        // A record needs exactly eight fields and a non-blank name; anything else is rejected
        // before any field changes.
        if (ss.length!=8 || ss[0].trim().length()==0)
            return false;
        // From here fields are set one by one, so if a later number fails to parse, the name and
        // the earlier numbers keep their new values while false is returned.
        comm=ss[0];
        try
        {
            protocol=Integer.parseInt(ss[1]);
            commtype=Integer.parseInt(ss[2]);
            baudrate=Integer.parseInt(ss[3]);
            databits=Integer.parseInt(ss[4]);
            checktype=Integer.parseInt(ss[5]);
            stopbits=Integer.parseInt(ss[6]);
            control=Integer.parseInt(ss[7]);
        }
        catch (NumberFormatException ex)
        {
            return false;
        }
        return true;
    }
	/**端口名中含有'.'或':'时视为IP地址*/
	public static boolean isIp(String comm) {
		if (comm==null)
			return false;
		// The position must be above zero, so "a.b" counts as an address while ".ab" and "COM1" do
		// not.
		return comm.indexOf('.')>0 || comm.indexOf(':')>0;
	}
}
