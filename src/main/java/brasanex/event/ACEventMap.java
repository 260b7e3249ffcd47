package brasanex.event;

import java.util.Set;
import java.util.TreeMap;

/**
 * The event table of the AC power-distribution monitor. The QG word holds
 * the input, temperature, odd volt and zero current warnings in its bits
 * 0..6, and one bit per branch (1..84) for each branch warning from bit 16
 * on: over volt 16..99, under volt 100..183, over current 184..267, under
 * current 268..351. Communication lost does not come from the QG word.
 */
public class ACEventMap {
	/** Branches of a monitor: 21 per switch module, 4 modules at most. */
	public static final int BRANCHES = 84;

	private static TreeMap items = new TreeMap();

	static {
		add(new ACEventItem(ConstTrap.ID_ushaCommunicationLost, "ushaCommunicationLost", 1, -1, false));
		add(ConstTrap.ID_acInputOverVolt, "acInputOverVolt", 1, 0);
		add(ConstTrap.ID_acInputUnderVolt, "acInputUnderVolt", 1, 1);
		add(ConstTrap.ID_acInputOverCurrent, "acInputOverCurrent", 1, 2);
		add(ConstTrap.ID_acInputUnderCurrent, "acInputUnderCurrent", 1, 3);
		add(ConstTrap.ID_acOverTemperature, "acOverTemperature", 1, 4);
		add(ConstTrap.ID_acOddVolt, "acOddVolt", 1, 5);
		add(ConstTrap.ID_acZeroCurrent, "acZeroCurrent", 1, 6);
		add(ConstTrap.ID_acBranchOverVolt, "acBranchOverVolt", BRANCHES, 16);
		add(ConstTrap.ID_acBranchUnderVolt, "acBranchUnderVolt", BRANCHES, 16 + BRANCHES);
		add(ConstTrap.ID_acBranchOverCurrent, "acBranchOverCurrent", BRANCHES, 16 + 2 * BRANCHES);
		add(ConstTrap.ID_acBranchUnderCurrent, "acBranchUnderCurrent", BRANCHES, 16 + 3 * BRANCHES);
	}

	private ACEventMap() {
	}

	private static void add(int event, String capid, int subNumber, int bitPos) {
		add(new ACEventItem(event, capid, subNumber, bitPos, true));
	}

	private static void add(ACEventItem item) {
		items.put(new Integer(item.getEvent()), item);
	}

	/** The ids of all events. */
	public static Set getEvents() {
		return items.keySet();
	}

	public static ACEventItem getEventItem(Integer id) {
		return (ACEventItem) items.get(id);
	}

	/** The QG bit (0..399) of element sub of the event, or -1. */
	public static int getBitIndex(Integer id, int sub) {
		ACEventItem item = getEventItem(id);
		return item == null ? -1 : item.getBitPos(sub);
	}
}
