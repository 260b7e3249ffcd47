/*
 * Static holder for a DebugLog printer registered as "testcomm"; not instantiable.
 */
package brasanex;

import brasanex.log.DebugLog;
import brasanex.log.SantPrinter;

public class SantLog {
	public static SantPrinter testcomm = DebugLog.getOut("testcomm");
	
	private SantLog() {
	}
}
