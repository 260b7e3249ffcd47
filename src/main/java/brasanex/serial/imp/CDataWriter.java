/*
 * Sends control commands to one device. The command type is looked up in the device's protocol,
 * and the resulting ComCommand is addressed and optionally given a parameter. It is then passed to
 * the CommPort that the enumerator holds for the address's comm port, either queued or sent
 * synchronously.
 */
package brasanex.serial.imp;

import java.io.Serializable;

import brasanex.serial.CommPort;
import brasanex.serial.DataWriter;
import brasanex.serial.command.ComCommand;
import brasanex.serial.protocol.Protocol;
import brasanex.ups.CAddress;

/**
 * Device Control Command control
 */
public class CDataWriter implements DataWriter,Serializable {

    private static final long serialVersionUID = 1L;

    private CAddress address;   //address of the device
    private Protocol protocol;

    public CDataWriter(CAddress address, Protocol protocol) {
        this.address = address;
        this.protocol = protocol;
    }

    public void sendCommand(Integer type,String param) {
        sendCommand(type,param,false);
    }

    public void syncSendCommand(Integer type,String param) {
        sendCommand(type,param,true);
    }

    private void sendCommand(Integer type,String param,boolean sync) {
        ComCommand cmd = protocol.getCtrlCmd(type);
        // Types the protocol does not define, and comm ports the enumerator does not return, are
        // ignored without any error.
        if (cmd == null) return;

        cmd.setAddress(address);
        if (param != null) cmd.setParam(param);

        CommPort port =
            CCommEnumerator.getInstance().getCommPort(address.getComm());
        if (port != null)
            if (sync)
                port.syncSendCommand(cmd);
            else
                port.sendCommand(cmd);
    }

}
