package berserker.android.apps.blueputdroidlib;

/**
 * Posted on the service's handler when the current device changes (clients hear onResume).
 */
final class DisconnectTask implements Runnable {
	final IDaemonService service;

	DisconnectTask(IDaemonService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		IDaemonService.broadcastResume(service);
	}
}
