package berserker.android.apps.blueputdroidlib;

/**
 * Posted on the service's handler for each line of the daemon's log file.
 */
final class OutputLineRunnable implements Runnable {
	final String line;

	OutputLineRunnable(String line) {
		this.line = line;
	}

	@Override
	public final void run() {
		IDaemonService.handleOutputLine(line);
	}
}
