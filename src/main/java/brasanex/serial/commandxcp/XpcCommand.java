/*
 * Base for commands that travel as SendData frames and are answered into a ReceiveData buffer. The
 * constructor frames the payload once. sendCommand clears the reply flag, stamps the send time,
 * writes the frame and blocks on this object's monitor until a reply is seen or a baud-dependent
 * timeout passes, then runs the timeOutOrProcessed hook. serialEvent appends incoming bytes to
 * recData and wakes that waiting sender. Equality and hashing follow the outgoing frame bytes
 * only.
 */
package brasanex.serial.commandxcp;

import java.io.IOException;
import java.io.OutputStream;

import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;

import brasanex.serial.CommPort;
import brasanex.serial.command.ComCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.serial.imp.CDevice;
import brasanex.serial.imp.LogComm;
import brasanex.ups.CAddress;

public abstract class XpcCommand extends ComCommand {
    public static final int BUFFER_LENGTH = 1024;
    private CAddress address;
    private SendData sendData;
    /**
     * Receive state accumulates across reads; initBuffer resets only the reply flag, not this
     * buffer.
     */
    private ReceiveData recData = new ReceiveData();
    private boolean syncProcess = true;
    private long sendTime;
    private boolean reply;
    protected CommPort commPort;

    public XpcCommand(byte[] payload) {
        this.sendData = new SendData(payload);
    }

    public void initBuffer() {
        this.reply = false;
    }
    //clone
    public Object clone() {
        // Copies the address, takes a shallow SendData copy that shares its byte array, and starts
        // the clone with an empty receive buffer.
        XpcCommand s = (XpcCommand)super.clone();
        if (this.address != null)
            s.address = (CAddress)this.address.clone();
        s.sendData = (SendData)this.sendData.clone();
        s.recData = (ReceiveData) this.recData.clone();
        return s;

    }

    public CAddress getAddress() {
        return this.address;
    }

    public void setAddress(CAddress addr) {
        this.address=addr;
    }

    public boolean getReply() {
        return this.reply;
    }

    public boolean equals(Object o) {
        if (this==o)
            return true;
        else if (o instanceof XpcCommand) {
            XpcCommand b = (XpcCommand)o;
            return this.sendData.equals(b.sendData);
        } else
            return false;
    }

    public int hashCode() {
        return this.sendData.hashCode();
    }

    public abstract void processValue(CDataBuffer buf)throws NumberFormatException;

    /**
     * Keeps the port for later sends and looks up the device for this command's address.
     */
    public void processValue(CommPort comPort) {
        commPort = comPort;
        CAddress addr = getAddress();
        CDevice dev = (CDevice)comPort.getDeviceManager().getDevice(addr);
        if (dev != null) {
        }
    }

    /**
     * Only DATA_AVAILABLE events are handled; read errors are logged rather than passed to the
     * caller.
     */
    public void serialEvent(SerialPortEvent event, CommPort comPort) {
        if (event.getEventType() == SerialPortEvent.DATA_AVAILABLE)
            try {
                commPort = comPort;
                read(event, comPort);

            } catch(IOException ex) {
                LogComm.comm().log(LogComm.message(ex));
            }
    }

    private void read(SerialPortEvent event, CommPort port) throws IOException {
        int available;
        // Reads into the free tail of the receive buffer, from recLen up to its 256-byte capacity,
        // so partial frames from several events join up.
        if ((available = port.getSerialPort().getInputStream().read(this.recData.getRecData(), this.recData.recLen, this.recData.getRecData().length - this.recData.recLen)) > 0) {
            if ((available > 0) && !this.recData.isXcpData()) {
            }

            this.recData.recLen += available;
            // At least 4 bytes must be present before the length byte and checksum are consulted.
            if (this.recData.recLen >= 4)
                if (this.recData.receivedAll())
                    if (this.recData.isValid()) {
                    }
            // Wakes the thread blocked in the private sendCommand once isReceived holds, taking
            // the same monitor it waits on.
            if (syncProcess && isReceived())
                synchronized (this) {
                    this.notifyAll();
                }

        }

    }

    /**
     * timeOutOrProcessed runs after the blocking send returns, whether a reply arrived or the wait
     * timed out; an IOException skips it.
     */
    public void sendCommand(CommPort comPort) {
        this.initBuffer();
        this.sendTime = System.currentTimeMillis();
        try {
            this.sendCommand(comPort, this.sendData.getSendData(),
                    this.sendData.getSendLen());
            this.timeOutOrProcessed();
        } catch(IOException ex) {
            LogComm.comm().log(LogComm.message(ex));
        }
    }

    public void timeOutOrProcessed() {
    }

    public String toString() {
        String s = this.sendData.toString();
        if (s != null)
            return s.substring(0, s.length() -1);
        return null;
    }

    //send the command
    private void sendCommand(CommPort comPort, byte[] data, int len) throws IOException {

        // Without a serial port nothing is written and no wait happens, but the hook still runs
        // afterwards.
        SerialPort serialPort = comPort.getSerialPort();
        //if the comm port has a serial port
        if (serialPort != null) {
            //a new output stream from the comm port's serial port
            OutputStream ostream = serialPort.getOutputStream();
            //write the data
            ostream.write(data, 0, len);
            //send it
            ostream.flush();
            synchronized (this) {
                try {
                    // Waits on this object's monitor with a timeout derived from the port's baud
                    // rate.
                    long timeout = getWaitTime(comPort.getCommMes().getBaudrate());
                    // Checking isReceived under the monitor means a reply that arrived before the
                    // wait does not leave the thread blocked until the timeout.
                    if (!isReceived())
                        wait(timeout);
                } catch (InterruptedException ex){
                    LogComm.comm().log(LogComm.message(ex));
                    // Restores the interrupt flag so callers further up can still see the
                    // interruption.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

}
