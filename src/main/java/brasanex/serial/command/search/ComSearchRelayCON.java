/*
 * Checks for a relay device without reading a serial reply: sendCommand asks the inherited
 * isConnect about the port and, if it is connected, adds a connected PI_RELAY device at the
 * command's address and marks the command received.
 */
package brasanex.serial.command.search;

import brasanex.serial.CommPort;
import brasanex.serial.command.get.ComRELAYconnect;
import brasanex.serial.imp.CDevice;
import brasanex.serial.imp.CDeviceManager;
import brasanex.serial.protocol.Protocol;
import brasanex.ups.CAddress;

public class ComSearchRelayCON extends ComRELAYconnect {
    public ComSearchRelayCON(boolean strict) {
        this.strict=strict;
    }

    public void sendCommand(CommPort port){
        if(isConnect(port)){
            CAddress addr=this.getAddress();
            CDeviceManager dm=(CDeviceManager)port.getDeviceManager();
            CDevice dev=new CDevice(addr,Protocol.getProtocol(Protocol.PI_RELAY));
            dev.setConnected(true);
            dm.addDevice(dev);
            received=true;        
        }
        // notifyAll runs whether or not the device was found, so a thread waiting on this
        // command's monitor is woken in both cases.
        synchronized(this){
            notifyAll();
        }    
    }
}
