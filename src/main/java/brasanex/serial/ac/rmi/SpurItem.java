/*
 * Holds the volt, current and status of one branch under an address fixed at construction.
 * Readings start at zero and are set singly or taken over from another item.
 */
package brasanex.serial.ac.rmi;

import java.io.Serializable;

/**
 * The reading of one branch ("spur") of an AC power-distribution monitor.
 */
public class SpurItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String spurAddr;
	private int volt;
	private int current;
	private int status;

	public SpurItem(String id) {
		this.spurAddr = id;
	}

	public String getSpurAddr() {
		return spurAddr;
	}

	public int getVolt() {
		return volt;
	}

	public void setVolt(int volt) {
		this.volt = volt;
	}

	public int getCurrent() {
		return current;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Takes the three readings but keeps this item's own address, so a held item can be refreshed
	 * in place.
	 */
	public void copyValue(SpurItem item) {
		volt = item.volt;
		current = item.current;
		status = item.status;
	}
}
