package brasanex.shut.xcp;

import java.util.HashMap;
import java.util.Map;

import brasanex.shut.parser.ConstHidPath;
import brasanex.shut.parser.HIDData;
import brasanex.shut.parser.HIDPathData;

/**
 * XCP path key -> HID paths (names in HIDPathData) that may carry its value,
 * in order of preference.
 */
public class XcpPath2HidPath implements ConstXcpPath, ConstHidPath {
	/**
	 * XCP path key (String) -> HID path names (String[])
	 */
	private static Map pathData = new HashMap();

	private XcpPath2HidPath() {
	}

	/**
	 * @return the HID path names of the key, or null when the key is unknown
	 */
	public static String[] getHidPaths(String xcpKey) {
		return (String[]) pathData.get(xcpKey);
	}

	/**
	 * @return the first HID data among the key's HID paths that was found in
	 *         the report descriptor, or null
	 */
	public static HIDData getParsedHidData(HIDPathData hidPathData, String xcpKey) {
		String[] hidPaths = getHidPaths(xcpKey);
		if (hidPaths == null) {
			return null;
		}
		for (int i = 0; i < hidPaths.length; i++) {
			HIDData hidData = hidPathData.getHIDData(hidPaths[i]);
			if (hidData != null && hidData.getParsed()) {
				return hidData;
			}
		}
		return null;
	}
}
