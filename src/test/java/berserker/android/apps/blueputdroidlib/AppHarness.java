package berserker.android.apps.blueputdroidlib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import berserker.android.corelib.LogBuffer;
import berserker.android.corelib.LogEntry;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * Does Android's part for the tests: bonded devices on the Bluetooth adapter, the app's service
 * created and handed to bindService, the main looper run in real time while the daemon stand-in
 * answers, and the daemon stopped after each test.
 */
public final class AppHarness {
	public static final String ADDRESS = "00:11:22:33:44:55";

	private final Set<BluetoothDevice> bonded = new HashSet<BluetoothDevice>();
	private org.robolectric.android.controller.ServiceController<berserker.android.apps.blueputdroid.DaemonService> serviceController;
	public berserker.android.apps.blueputdroid.DaemonService service;
	public DaemonService binder;
	public final Events events = new Events();

	/** Bonds a device on the default adapter, which is switched on. */
	public BluetoothDevice bond(String address, String name) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
		shadowOf(device).setName(name);
		bonded.add(device);
		shadowOf(adapter).setBondedDevices(new HashSet<BluetoothDevice>(bonded));
		return device;
	}

	/** Creates the service, hands its binder to bindService and listens to it as a client. */
	public berserker.android.apps.blueputdroid.DaemonService startService() throws Exception {
		serviceController = Robolectric.buildService(berserker.android.apps.blueputdroid.DaemonService.class).create();
		service = serviceController.get();
		binder = ServiceStub.asInterface(service.onBind(new Intent()));
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), berserker.android.apps.blueputdroid.DaemonService.class),
				binder.asBinder());
		binder.register(events);
		return service;
	}

	/** Starts the daemon through the binder and waits for its first answered ping. */
	public void startDaemon() throws Exception {
		binder.start();
		assertTrue("daemon ping done", await(() -> service.getController().isPingDone(), 8000));
	}

	/** Connects the device through the binder and waits for the daemon's answer. */
	public void connect(String address) throws Exception {
		binder.connect(address);
		assertTrue("connected", await(() -> service.getController().getDevice() != null && service.getController().getDevice().getState() == 2, 4000));
	}

	/** Runs the main looper and lets real time pass, until the condition holds or time is up. */
	public static boolean await(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			pump(50);
		}
		return true;
	}

	/** Runs the main looper for the given time, on its clock and in real time. */
	public static void pump(long millis) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		Thread.sleep(millis);
	}

	/** The log's messages after the given number of entries. */
	public static List<String> log(long cursor) {
		List<LogEntry> entries = new ArrayList<LogEntry>();
		LogBuffer.getInstance().collectSince(cursor, entries);
		List<String> messages = new ArrayList<String>();
		for (LogEntry entry : entries) {
			messages.add(entry.getMessage());
		}
		return messages;
	}

	/** The id of the log's last entry. */
	public static long logCursor() {
		List<LogEntry> entries = new ArrayList<LogEntry>();
		LogBuffer.getInstance().collectSince(null, entries);
		return entries.isEmpty() ? 0 : entries.get(entries.size() - 1).getId();
	}

	/** Stops a running daemon, waits until it is gone and destroys the service. */
	public void tearDown() throws Exception {
		if (service != null) {
			service.stopRpc();
			await(() -> !service.isEnabled(), 5000);
			serviceController.destroy();
			service = null;
		}
	}

	/** A client of the service that records what it hears. */
	public static final class Events extends CallbackStub {
		public final List<DaemonCommand> sent = new ArrayList<DaemonCommand>();
		public final List<DaemonCommand> replies = new ArrayList<DaemonCommand>();
		public final List<Integer> exitCodes = new ArrayList<Integer>();
		public int starts, updates, pingsDone, deviceChanges;

		/** The last reply to the given command, or null. */
		public synchronized DaemonCommand lastReply(String command) {
			for (int i = replies.size() - 1; i >= 0; i--) {
				if (replies.get(i).getCommand().equals(command)) {
					return replies.get(i);
				}
			}
			return null;
		}

		public synchronized void onDaemonStarted() { starts++; }

		public synchronized void onDaemonStopped(int code) { exitCodes.add(code); }

		public synchronized void onUpdate() { updates++; }

		public synchronized void onPingDone() { pingsDone++; }

		public synchronized void onDeviceChanged() { deviceChanges++; }

		public synchronized void onSent(DaemonCommand cmd) { sent.add(cmd); }

		public synchronized void onReply(DaemonCommand cmd) { replies.add(cmd); }
	}
}
