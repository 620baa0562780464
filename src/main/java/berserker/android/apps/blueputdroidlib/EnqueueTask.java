package berserker.android.apps.blueputdroidlib;

/**
 * Posted on the service's handler: tells the clients a command was sent.
 */
final class EnqueueTask implements Runnable {
	final IDaemonService service;
	final DeviceInfo2 packet;

	EnqueueTask(IDaemonService service, DeviceInfo2 packet) {
		this.service = service;
		this.packet = packet;
	}

	@Override
	public final void run() {
		IDaemonService.broadcastStatusChanged(service, packet);
	}
}
