package berserker.android.apps.blueputdroidlib;

/**
 * Posted on the service's handler once the daemon runs.
 */
final class DaemonStartTask implements Runnable {
	final IDaemonService service;

	DaemonStartTask(IDaemonService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		IDaemonService.handleDaemonStarted(service);
	}
}
