package brasanex.tool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs tasks one after another, in the order they were submitted, on a
 * worker thread of the given priority level.
 */
public class LevelPool {
	private ExecutorService executor;

	public LevelPool(final int level) {
		// A single worker runs tasks strictly in submission order. Daemon threads never keep the
		// JVM alive at exit.
		executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "LevelPool-" + level);
				// The level must be within 1..10, or setPriority throws when the first task
				// creates the thread.
				t.setPriority(level);
				t.setDaemon(true);
				return t;
			}
		});
	}

	public void submit(Runnable task) {
		executor.execute(task);
	}
}
