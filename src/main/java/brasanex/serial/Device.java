/*
 * Base for a device reached through a port, pairing its CAddress with the Protocol used to talk to
 * it; subclasses supply the writer and the model and general data.
 */
package brasanex.serial;

import java.io.Serializable;

import brasanex.serial.protocol.Protocol;
import brasanex.ups.CAddress;

/**计算机接到的设备，目前只有ups*/
public abstract class Device implements Serializable{
	private CAddress address;
	/**
	 * The field is transient, so a deserialized Device has a null protocol while address and
	 * active keep their values.
	 */
	private transient Protocol protocol;
	private boolean active;
	public Device(CAddress address,Protocol protocol){
		this.address=address;
		this.protocol=protocol;
	}
	public CAddress getAddress() {
		return address;
	}
	public Protocol getProtocol() {
		return protocol;
	}
	public abstract DataWriter getDataWriter();
	public abstract IofileData getModelData();
	public abstract IofileData getGenData();
	public String toString(){
		// An empty address string leaves just the protocol text; otherwise one space separates the
		// two.
		String ss=address.toString();
		if (ss.length()>0)
			ss=ss+" ";
		return ss+protocol.toString();
	}
	public String subString(){
		String ss=address.subString();
		if (ss.length()>0)
			ss=ss+" ";
		return ss+protocol.toString();
	}
	public boolean getActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
}
