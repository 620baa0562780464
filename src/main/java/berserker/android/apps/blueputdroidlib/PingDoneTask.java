package berserker.android.apps.blueputdroidlib;

/**
 * Posted on the service's handler when the first ping is answered (clients hear onPingDone).
 */
final class PingDoneTask implements Runnable {
	final IDaemonService service;

	PingDoneTask(IDaemonService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		IDaemonService.broadcastPingDone(service);
	}
}
