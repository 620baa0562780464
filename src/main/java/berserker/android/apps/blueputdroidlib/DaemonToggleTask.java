package berserker.android.apps.blueputdroidlib;

/**
 * Posted on the service's handler for a start or stop intent: true starts the daemon, false stops
 * it.
 */
final class DaemonToggleTask implements Runnable {
	final IDaemonService service;
	final boolean value;

	DaemonToggleTask(IDaemonService service, boolean value) {
		this.service = service;
		this.value = value;
	}

	@Override
	public final void run() {
		if (value) {
			service.startRpc();
		} else {
			service.stopRpc();
		}
	}
}
