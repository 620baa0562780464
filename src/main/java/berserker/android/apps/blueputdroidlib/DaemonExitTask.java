package berserker.android.apps.blueputdroidlib;

/**
 * Posted on the service's handler when the daemon has exited with the given code.
 */
final class DaemonExitTask implements Runnable {
	final IDaemonService service;
	final int code;

	DaemonExitTask(IDaemonService service, int code) {
		this.service = service;
		this.code = code;
	}

	@Override
	public final void run() {
		IDaemonService.handleDaemonStopped(service, code);
	}
}
