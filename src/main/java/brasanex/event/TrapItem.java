package brasanex.event;

/**
 * One event of the trap table: its label (capid), and the id of the event
 * that reports the end of its condition.
 */
public class TrapItem {
	private String label;
	private int relateId;

	public TrapItem(String label, int relateId) {
		this.label = label;
		this.relateId = relateId;
	}

	public String getLabel() {
		return label;
	}

	public int getRelateId() {
		return relateId;
	}
}
