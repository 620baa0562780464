package berserker.android.servicelib;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks one after another on one worker thread, made on first use.
 */
public final class TaskQueue {
	private ThreadPoolExecutor executor = null;

	public synchronized void execute(Runnable task) {
		if (executor == null) {
			executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
					new LinkedBlockingQueue<Runnable>(), new WorkerThreadFactory());
		}
		executor.execute(task);
	}

	/** Drops the pending tasks; a running one finishes. */
	public synchronized void cancel() {
		if (executor != null) {
			executor.getQueue().clear();
		}
	}
}
