package brasanex.event;

/**
 * One event of the AC power-distribution monitor: its capid, how many
 * elements (branches) it has, where its bits stand in the QG warning word,
 * and whether it comes from that word.
 */
public class ACEventItem {
	private int event;
	private String capid;
	private int subNumber;
	private int bitPos;
	private boolean warning;

	public ACEventItem(int event, String capid, int subNumber, int bitPos, boolean warning) {
		this.event = event;
		this.capid = capid;
		this.subNumber = subNumber;
		this.bitPos = bitPos;
		this.warning = warning;
	}

	public int getEvent() {
		return event;
	}

	public String getCapid() {
		return capid;
	}

	public int getSubNumber() {
		return subNumber;
	}

	/** The bit of element sub (1-based; 0 for a single event), or -1. */
	public int getBitPos(int sub) {
		if (!warning || sub > subNumber) {
			return -1;
		}
		return bitPos + (sub > 0 ? sub - 1 : 0);
	}

	public boolean getWarning() {
		return warning;
	}
}
