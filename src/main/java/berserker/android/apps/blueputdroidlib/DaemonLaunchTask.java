package berserker.android.apps.blueputdroidlib;

import android.util.Log;

import berserker.android.corelib.CommandResult;

/**
 * Run by the service's task queue: starts the daemon with the given port as its -r argument and
 * posts its start once it runs, or logs the failure and posts its exit.
 */
final class DaemonLaunchTask implements Runnable {
	/** Main loop delay handed to the daemon (-d). */
	private static final int DELAY = 10;

	/** Wait between two checks for the running daemon, in ms. */
	private static final long POLL_INTERVAL = 100L;

	/** Number of checks, about 5 s in all. */
	private static final int POLL_COUNT = 50;

	final IDaemonService service;
	final DaemonController daemonController;
	final int port;

	DaemonLaunchTask(IDaemonService service, DaemonController daemonController, int port) {
		this.service = service;
		this.daemonController = daemonController;
		this.port = port;
	}

	@Override
	public final void run() {
		CommandResult result = daemonController.startDaemon(port, DELAY);

		if (result == null || !result.isSuccess()) {
			IDaemonService.writeLog(service, Log.ERROR, "Daemon start failed: "
					+ (result != null ? result.getErrorMessage() : null));
			IDaemonService.postDaemonExit(service, 1);
			return;
		}

		for (int i = 0; i < POLL_COUNT; i++) {
			if (daemonController.isRunning()) {
				IDaemonService.writeLog(service, Log.INFO, "Daemon started on port "
						+ daemonController.getPort());
				IDaemonService.postDaemonStart(service);
				return;
			}

			try {
				Thread.sleep(POLL_INTERVAL);
			} catch (InterruptedException e) {
				// Cancelled by the task queue after a stop; the stop is reported elsewhere.
				Thread.currentThread().interrupt();
				return;
			}
		}

		IDaemonService.writeLog(service, Log.ERROR, "Daemon did not start");
		IDaemonService.postDaemonExit(service, 1);
	}
}
