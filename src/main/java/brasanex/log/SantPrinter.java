/*
 * Prints only while the debug property is true; log puts the channel name in brackets first.
 */
package brasanex.log;

/**
 * Debug printer of one channel.
 */
public class SantPrinter {
	private String channel;

	public SantPrinter(String channel) {
		this.channel = channel;
	}

	public void println(String s) {
		if (Debug.isDebug()) {
			Debug.out.println(s);
		}
	}

	public void log(String s) {
		println("[" + channel + "] " + s);
	}
}
