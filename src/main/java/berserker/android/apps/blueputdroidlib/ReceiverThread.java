package berserker.android.apps.blueputdroidlib;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Reads the daemon's reply lines from the service's RPC socket into the controller, expires
 * unanswered commands, and posts the daemon's exit once the daemon that was running is gone.
 */
final class ReceiverThread extends Thread {
	/** Wait when there is no socket yet, in ms. */
	private static final long NO_SOCKET_WAIT = 100L;

	final IDaemonService service;
	private volatile boolean stopped = false;

	/** Shortest time between two checks of the daemon process, in ns (replies can come often). */
	private static final long CHECK_INTERVAL = 1000000000L;

	/** Whether the daemon was seen running since the last exit. */
	private boolean wasRunning = false;

	/** Time of the last check of the daemon process (System.nanoTime). */
	private long lastCheck = System.nanoTime() - CHECK_INTERVAL;

	ReceiverThread(IDaemonService service) {
		super("ReceiverThread");
		this.service = service;
	}

	final void shutdown() {
		stopped = true;
	}

	@Override
	public final void run() {
		byte[] buffer = new byte[1024];

		while (!stopped) {
			DatagramSocket socket = service.getRpcSocket();

			if (socket == null) {
				try {
					Thread.sleep(NO_SOCKET_WAIT);
				} catch (InterruptedException e) {
				}
				continue;
			}

			try {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				socket.receive(packet);
				handleData(new String(packet.getData(), packet.getOffset(), packet.getLength(),
						StandardCharsets.UTF_8));
			} catch (SocketTimeoutException e) {
			} catch (SocketException e) {
				// The socket was closed; a new one is taken on the next round unless shut down.
				if (stopped)
					break;
			} catch (IOException e) {
				IDaemonService.writeLog(service, Log.ERROR, "receive: " + e.getMessage());
			}

			service.getController().expireCommands();
			checkExit();
		}
	}

	/**
	 * Passes each complete line, with its trailing newline, to the controller.
	 */
	private void handleData(String data) {
		ServiceController controller = service.getController();
		int start = 0;
		int end;

		while ((end = data.indexOf('\n', start)) >= 0) {
			controller.handleLine(data.substring(start, end + 1));
			start = end + 1;
		}
	}

	private void checkExit() {
		long now = System.nanoTime();

		if (now - lastCheck < CHECK_INTERVAL)
			return;

		lastCheck = now;

		if (service.isEnabled()) {
			wasRunning = true;
		} else if (wasRunning) {
			wasRunning = false;
			IDaemonService.postDaemonExit(service, 0);
		}
	}
}
