package brasanex.tool;

/**
 * What operating system this runs on.
 */
public class OSystem {
	private OSystem() {
	}

	private static String osName() {
		return System.getProperty("os.name", "").toLowerCase();
	}

	public static boolean isWin() {
		return osName().startsWith("windows");
	}

	public static boolean isMAC() {
		return osName().startsWith("mac");
	}

	public static String getOsArch() {
		return System.getProperty("os.arch", "");
	}

	/** True when the OS version is major.minor or later. */
	public static boolean isUpperOrEqualVersion(int major, int minor) {
		String[] parts = System.getProperty("os.version", "").split("[^0-9]+");
		int ma = parts.length > 0 && parts[0].length() > 0 ? Integer.parseInt(parts[0]) : 0;
		int mi = parts.length > 1 && parts[1].length() > 0 ? Integer.parseInt(parts[1]) : 0;
		return ma > major || (ma == major && mi >= minor);
	}

	/** Linux with a kernel 2.4 or later. */
	public static boolean isLinuxVersion24() {
		return osName().startsWith("linux") && isUpperOrEqualVersion(2, 4);
	}
}
