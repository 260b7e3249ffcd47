/*
 * Starts a ShutUps built with 0 and runs socat to join a pseudo-terminal, linked under the given
 * name in the working directory, to the ShutUps's TCP port; close ends socat before the ShutUps.
 */
package brasanex.shut;

import java.io.File;
import java.io.IOException;

import shutups.ShutUps;

/**
 * The SHUT UPS stand-in reached through a socat pseudo-terminal link in the
 * working directory.
 */
public class ShutLink {
	public final ShutUps ups;
	private final Process socat;

	public ShutLink(String name) throws Exception {
		ups = new ShutUps(0).start();
		File link = new File(name);
		link.delete();
		socat = new ProcessBuilder("socat", "PTY,link=" + name + ",raw,echo=0", "TCP:127.0.0.1:" + ups.getPort())
			.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectErrorStream(true).start();
		// Waits up to 50 times 100 ms for the link, and throws if it never appears.
		for (int i = 0; i < 50 && !link.exists(); i++) Thread.sleep(100);
		if (!link.exists()) throw new IllegalStateException("no socat link " + name);
	}

	public void close() throws IOException {
		socat.destroy();
		ups.close();
	}
}
