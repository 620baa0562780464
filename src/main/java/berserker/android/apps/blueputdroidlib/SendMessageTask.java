package berserker.android.apps.blueputdroidlib;

/**
 * Posted on the service's handler: passes a command's reply (or expiry) on to the clients.
 */
final class SendMessageTask implements Runnable {
	final IDaemonService service;
	final DeviceInfo2 packet;

	SendMessageTask(IDaemonService service, DeviceInfo2 packet) {
		this.service = service;
		this.packet = packet;
	}

	@Override
	public final void run() {
		IDaemonService.broadcastReceive(service, packet);
	}
}
