package berserker.android.apps.blueputdroidlib;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Sends queued commands to the daemon, one datagram each, from the service's RPC socket to the
 * daemon's port on loopback.
 */
final class SenderThread extends Thread {
	/** Longest wait for a packet before the shutdown flag is checked again, in ms. */
	private static final long POLL_TIMEOUT = 500L;

	final IDaemonService service;
	private final LinkedBlockingQueue<DaemonCommand> queue = new LinkedBlockingQueue<DaemonCommand>();
	private volatile boolean stopped = false;

	SenderThread(IDaemonService service) {
		super("SenderThread");
		this.service = service;
	}

	final void enqueue(DaemonCommand packet) {
		if (packet != null)
			queue.offer(packet);
	}

	final void shutdown() {
		stopped = true;
		interrupt();
	}

	@Override
	public final void run() {
		while (!stopped) {
			DaemonCommand packet = null;

			try {
				packet = queue.poll(POLL_TIMEOUT, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				continue;
			}

			if (packet != null)
				send(packet);
		}
	}

	private void send(DaemonCommand packet) {
		DatagramSocket socket = service.getRpcSocket();
		InetAddress address = service.getLocalAddress();
		DaemonController dc = service.getClient();

		if (socket == null || address == null || dc == null)
			return;

		byte[] data = packet.toCommandString().getBytes(StandardCharsets.UTF_8);

		try {
			socket.send(new DatagramPacket(data, data.length, address, dc.getPort()));
		} catch (IOException e) {
			IDaemonService.writeLog(service, Log.ERROR, "send: " + e.getMessage());
		}
	}
}
