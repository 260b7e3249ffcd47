// Stand-in for the javax.comm API, backed by jSerialComm (com.fazecast.jSerialComm).
package javax.comm;

import java.util.EventListener;

/** Receives the events of a serial port. */
public interface SerialPortEventListener extends EventListener {
	void serialEvent(SerialPortEvent ev);
}
