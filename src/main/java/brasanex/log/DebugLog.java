/*
 * Hands out one SantPrinter per channel name, made on the first request and reused after;
 * synchronized so concurrent callers share it.
 */
package brasanex.log;

import java.util.HashMap;

/**
 * The debug printers, one a channel.
 */
public class DebugLog {
	private static HashMap printers = new HashMap();

	private DebugLog() {
	}

	public static synchronized SantPrinter getOut(String channel) {
		SantPrinter p = (SantPrinter) printers.get(channel);
		if (p == null) {
			p = new SantPrinter(channel);
			printers.put(channel, p);
		}
		return p;
	}
}
