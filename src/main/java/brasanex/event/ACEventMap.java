package brasanex.event;

import java.util.Set;
import java.util.TreeMap;

/**
 * The event table of the AC power-distribution monitor.
 */
public class ACEventMap {
	private static TreeMap items = new TreeMap();

	static {
		add(new ACEventItem(ConstTrap.ID_ushaCommunicationLost, "ushaCommunicationLost", 1, -1, false));
	}

	private ACEventMap() {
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
