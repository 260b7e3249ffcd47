/*
 * Builds debug texts naming XCP items. A static table keyed by item type and code as one string,
 * such as "3 102", gives a readable name, so getMes(3, 102) yields "XCP Set 102 battery test".
 * Names exist only for get (0), set (3) and control (6) items; alarms and meters print their code
 * alone.
 */
package brasanex.shut.xcp;

import java.util.HashMap;
import java.util.Map;

/**
 * Debug texts naming XCP items.
 */
public class XcpApiMessage {
	/** "itemType code" -> name of the item */
	private static Map names = new HashMap();

	static {
		// Codes and names pair by position, so both arrays must keep the same length and order; a
		// name array shorter than its code array makes name throw.
		name(0, new int[] { 2, 3, 4, 12, 13, 14, 15, 16, 17, 19, 25, 29, 30, 31, 32, 33, 34, 35, 39, 40, 42, 43, 45, 51,
			52, 55, 56, 68, 69, 79, 92, 93, 94, 95 }, new String[] { "shutdown timer", "startup timer",
			"battery test result", "model", "battery test", "horn mode", "input current", "input frequency",
			"input volts", "percent load", "nominal input volts", "load current", "output frequency", "output state",
			"output volts", "output VA", "output watts", "percent load of each phase", "delay before shutdown",
			"delay before startup", "topology", "firmware version", "serial number", "time", "charger status",
			"nominal frequency", "nominal output frequency", "part number", "manufacturer", "remaining capacity limit",
			"version", "serial number", "product", "switchable" });
		name(3, new int[] { 1, 2, 6, 18, 27, 28, 29, 31, 100, 101, 102, 103, 104, 105 }, new String[] {
			"shutdown timer", "startup timer", "horn mode", "remaining capacity limit", "output energy",
			"output peak watts", "minimum headroom watts", "switchable", "automatic restart", "forced reboot",
			"battery test", "delay before shutdown", "delay before startup", "schedule" });
		// Keyed by the command bytes of XcpControlItems, so its getMes(6, code) calls find these
		// names.
		name(6, new int[] { XcpControlItems.CTRL_STARTUP, XcpControlItems.CTRL_SHUTDOWN_RESTART,
			XcpControlItems.CTRL_SHUTDOWN, XcpControlItems.CTRL_BATTERY_TEST, XcpControlItems.CTRL_HORN },
			new String[] { "startup after a delay", "shutdown and restart after delays", "shutdown after a delay",
			"battery test", "horn" });
	}

	private static void name(int itemType, int[] codes, String[] itemNames) {
		for (int i = 0; i < codes.length; i++) {
			names.put(itemType + " " + codes[i], itemNames[i]);
		}
	}

	private XcpApiMessage() {
	}

	/**
	 * @param itemType 3 set, 4 alarm, 5 meter, 6 control, other get
	 * @param code XCP code of the item
	 */
	public static String getMes(int itemType, int code) {
		String type;
		switch (itemType) {
			case 3:
				type = "Set";
				break;
			case 4:
				type = "Alarm";
				break;
			case 5:
				type = "Meter";
				break;
			case 6:
				type = "Control";
				break;
			default:
				// An unknown type is folded into 0, so it looks up the get names and prints as
				// Get; getMes(9, 3) gives "XCP Get 3 startup timer".
				itemType = 0;
				type = "Get";
				break;
		}
		// Without a name only type and code remain: getMes(4, 7) gives "XCP Alarm 7".
		String name = (String) names.get(itemType + " " + code);
		return "XCP " + type + " " + code + (name == null ? "" : " " + name);
	}

	/**
	 * Text for an i_Get call: subTree 1 asks alarm id, 22, 23 and 70 ask
	 * meter id, other subTrees are the get code.
	 */
	public static String getGetMes(int subTree, int id) {
		// For subtree 1 the id is the alarm code; for a meter subtree the subtree is shown too;
		// any other subtree is itself the get code, with the id added.
		if (subTree == 1) {
			return getMes(4, id);
		} else if (XcpDataItemMap.isMeter(subTree)) {
			return getMes(5, id) + " (subTree " + subTree + ")";
		} else {
			return getMes(0, subTree) + " (id " + id + ")";
		}
	}
}
