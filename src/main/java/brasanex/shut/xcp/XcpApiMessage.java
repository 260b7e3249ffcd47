package brasanex.shut.xcp;

/**
 * Debug texts naming XCP items.
 */
public class XcpApiMessage {
	private XcpApiMessage() {
	}

	/**
	 * @param itemType 3 set, 4 alarm, 5 meter, other get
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
			default:
				type = "Get";
				break;
		}
		return "XCP " + type + " " + code;
	}

	/**
	 * Text for an i_Get call: subTree 1 asks alarm id, 22, 23 and 70 ask
	 * meter id, other subTrees are the get code.
	 */
	public static String getGetMes(int subTree, int id) {
		if (subTree == 1) {
			return getMes(4, id);
		} else if (XcpDataItemMap.isMeter(subTree)) {
			return getMes(5, id) + " (subTree " + subTree + ")";
		} else {
			return getMes(0, subTree) + " (id " + id + ")";
		}
	}
}
