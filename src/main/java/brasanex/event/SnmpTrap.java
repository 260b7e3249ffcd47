package brasanex.event;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * The trap table: an item for each id of ConstTrap, labelled with its name,
 * and one for the event that reports the end of its condition
 * (id + CLEAR_OFFSET, labelled "CLEAR_" + name). The end of a battery test
 * is the test-over event.
 */
public class SnmpTrap {
	public static final int CLEAR_OFFSET = 1000;

	private static HashMap items = new HashMap();

	static {
		Field[] fields = ConstTrap.class.getFields();
		for (int i = 0; i < fields.length; i++) {
			try {
				int id = fields[i].getInt(null);
				String label = fields[i].getName().substring(3);
				int end = id + CLEAR_OFFSET;
				if (id == ConstTrap.ID_ushaTestInProgress) {
					end = ConstTrap.ID_ushaTestOver;
				} else {
					items.put(new Integer(end), new TrapItem("CLEAR_" + label, end));
				}
				items.put(new Integer(id), new TrapItem(label, end));
			} catch (IllegalAccessException e) {
			}
		}
	}

	private SnmpTrap() {
	}

	/** The item of the id, or null. */
	public static TrapItem getItem(Integer id) {
		return (TrapItem) items.get(id);
	}
}
