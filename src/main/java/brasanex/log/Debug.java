package brasanex.log;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Debug output, printed when the system property "debug" is true.
 */
public class Debug {
	public static final PrintStream out = isDebug() ? System.out : new PrintStream(OutputStream.nullOutputStream());

	private Debug() {
	}

	public static boolean isDebug() {
		return Boolean.getBoolean("debug");
	}

	public static void printTrace(Throwable t) {
		if (isDebug()) {
			t.printStackTrace(out);
		}
	}
}
