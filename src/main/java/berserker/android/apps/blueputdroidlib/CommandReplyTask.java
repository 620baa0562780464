package berserker.android.apps.blueputdroidlib;

/**
 * Posted on the service's handler: passes a command's reply (or expiry) on to the clients.
 */
final class CommandReplyTask implements Runnable {
	final IDaemonService service;
	final DaemonCommand packet;

	CommandReplyTask(IDaemonService service, DaemonCommand packet) {
		this.service = service;
		this.packet = packet;
	}

	@Override
	public final void run() {
		IDaemonService.broadcastReply(service, packet);
	}
}
