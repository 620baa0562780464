package berserker.android.apps.blueputdroidlib;

import android.os.Handler;
import android.util.Log;

import org.apache.commons.io.input.TailerListenerAdapter;

/**
 * Listener of the daemon's log file: posts each line, with the prefix, to the service's handler.
 * A missing file or a read error is logged once.
 */
final class LogTailListener extends TailerListenerAdapter {
	final IDaemonService service;
	final String prefix;
	final String path;
	final Handler handler;
	private volatile boolean errorLogged = false;

	LogTailListener(IDaemonService service, String prefix, String path, Handler handler) {
		this.service = service;
		this.prefix = prefix;
		this.path = path;
		this.handler = handler;
	}

	@Override
	public final void handle(String line) {
		handler.post(new OutputLineRunnable(prefix + line));
	}

	@Override
	public final void fileNotFound() {
		logOnce("Log file not found: " + path);
	}

	@Override
	public final void handle(Exception e) {
		logOnce("Log file " + path + ": " + e.getMessage());
	}

	private void logOnce(String msg) {
		if (!errorLogged) {
			errorLogged = true;
			IDaemonService.writeLog(service, Log.ERROR, msg);
		}
	}
}
