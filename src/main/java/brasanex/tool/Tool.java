/*
 * Static helpers for sleeping, the platform file separator, closing streams while ignoring errors,
 * and making directories under the working directory.
 */
package brasanex.tool;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Small helpers shared by the whole layer.
 */
public class Tool {
	private Tool() {
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Re-setting the flag keeps the interrupt visible to the caller, so the sleep only
			// ends early instead of losing the interrupt.
			Thread.currentThread().interrupt();
		}
	}

	public static String separator() {
		return File.separator;
	}

	public static void closeStream(InputStream in) {
		try {
			if (in != null) {
				in.close();
			}
		} catch (Exception e) {
		}
	}

	public static void closeStream(OutputStream out) {
		try {
			if (out != null) {
				out.close();
			}
		} catch (Exception e) {
		}
	}

	/** Makes the directory (path relative to the working directory). */
	public static File mkDirFromWorkdir(String path) {
		File dir = new File(System.getProperty("user.dir"), path);
		dir.mkdirs();
		return dir;
	}
}
