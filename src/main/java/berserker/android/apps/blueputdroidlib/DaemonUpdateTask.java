package berserker.android.apps.blueputdroidlib;

/**
 * Posted on the service's handler: tells the clients to reload their state (onUpdate).
 */
final class DaemonUpdateTask implements Runnable {
	final IDaemonService service;

	DaemonUpdateTask(IDaemonService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		IDaemonService.broadcastUpdate(service);
	}
}
