package brasanex.tool;

import java.util.ArrayList;

/**
 * String helpers.
 */
public class Strtool {
	private Strtool() {
	}

	/** Splits s at each delim, keeping empty fields, the trailing ones too. */
	public static String[] split(String s, String delim) {
		ArrayList list = new ArrayList();
		int start = 0;
		int pos;
		while ((pos = s.indexOf(delim, start)) >= 0) {
			list.add(s.substring(start, pos));
			start = pos + delim.length();
		}
		list.add(s.substring(start));
		return (String[]) list.toArray(new String[list.size()]);
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** Two upper-case hex digits. */
	public static String twoHexString(int value) {
		String s = Integer.toHexString(value & 0xFF).toUpperCase();
		return s.length() < 2 ? "0" + s : s;
	}

	/** The last n characters of s. */
	public static String right(String s, int n) {
		if (s == null || s.length() <= n) {
			return s;
		}
		return s.substring(s.length() - n);
	}
}
