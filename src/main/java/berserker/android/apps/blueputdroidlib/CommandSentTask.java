package berserker.android.apps.blueputdroidlib;

/**
 * Posted on the service's handler: tells the clients a command was sent.
 */
final class CommandSentTask implements Runnable {
	final IDaemonService service;
	final DaemonCommand packet;

	CommandSentTask(IDaemonService service, DaemonCommand packet) {
		this.service = service;
		this.packet = packet;
	}

	@Override
	public final void run() {
		IDaemonService.broadcastSent(service, packet);
	}
}
