package berserker.android.apps.blueputdroidlib;

import berserker.android.corelib.LogBuffer;

/**
 * Posted on the service's handler: appends one log line, with its level, to the log buffer.
 */
final class LogLineTask implements Runnable {
	final IDaemonService service;
	final int level;
	final String msg;

	LogLineTask(IDaemonService service, int level, String msg) {
		this.service = service;
		this.level = level;
		this.msg = msg;
	}

	@Override
	public final void run() {
		LogBuffer.getInstance().append(level, msg);
	}
}
