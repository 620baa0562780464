package berserker.android.apps.blueputdroidlib;

/**
 * Posted on the service's handler when the first ping is answered (clients hear onPause).
 */
final class ReconnectTask implements Runnable {
	final IDaemonService service;

	ReconnectTask(IDaemonService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		IDaemonService.broadcastSuspend(service);
	}
}
