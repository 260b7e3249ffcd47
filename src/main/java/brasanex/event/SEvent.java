package brasanex.event;

import java.io.Serializable;

import brasanex.ups.CAddress;

/**
 * An event raised by a device.
 */
public interface SEvent extends Serializable {
	CAddress getAddress();

	Integer getEvent();

	int getStatus();

	String getCapid();

	/** True for the event that clears a condition. */
	boolean getClear();

	long getHappenTime();
}
