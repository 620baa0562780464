package berserker.android.servicelib;

import java.util.concurrent.ThreadFactory;

/**
 * Makes TaskQueue's worker a daemon thread, so it never keeps the process alive.
 */
final class WorkerThreadFactory implements ThreadFactory {
	public Thread newThread(Runnable task) {
		Thread thread = new Thread(task, "TaskQueue");
		thread.setDaemon(true);
		return thread;
	}
}
