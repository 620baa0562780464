/*
 * Drives the app's service with start intents and Bluetooth broadcasts the way Android would, then
 * checks the daemon's state, the events clients hear and the main screen's device list. Each test
 * gets a fresh AppHarness, and its tearDown stops any daemon and destroys the service.
 */
package berserker.android.apps.blueputdroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import berserker.android.apps.blueputdroid.MainActivity;
import berserker.android.apps.blueputdroid.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaemonServiceTest {
	private final AppHarness app = new AppHarness();

	@After
	public void tearDown() throws Exception {
		app.tearDown();
	}

	/**
	 * Each name becomes a boolean extra set to true, so one intent can carry several commands, as
	 * intent("START", "TOGGLE") does.
	 */
	private static Intent intent(String... extras) {
		Intent intent = new Intent();
		for (String extra : extras) {
			intent.putExtra(extra, true);
		}
		return intent;
	}

	private boolean pingDone() {
		return app.service.getController().isPingDone();
	}

	/** Job 21: START, STOP and TOGGLE intents start and stop the daemon, and clients hear it. */
	@Test
	public void startStopAndToggleIntentsDriveTheDaemon() throws Exception {
		app.startService();

		// onStartCommand is called directly with rising start ids, and the daemon counts as up
		// once its first ping is answered.
		app.service.onStartCommand(intent("START"), 0, 1);
		assertTrue(AppHarness.await(this::pingDone, 8000));
		assertTrue(app.service.isEnabled());
		assertEquals(1, app.events.starts);

		app.service.onStartCommand(intent("STOP"), 0, 2);
		// Each stop adds one exit code, so the list's size tells how many stops clients have
		// heard.
		assertTrue(AppHarness.await(() -> app.events.exitCodes.size() == 1, 5000));
		assertFalse(app.service.isEnabled());

		// TOGGLE on a stopped daemon starts it and raises starts to 2, and the next TOGGLE stops
		// it again.
		app.service.onStartCommand(intent("TOGGLE"), 0, 3);
		assertTrue(AppHarness.await(this::pingDone, 8000));
		assertEquals(2, app.events.starts);

		app.service.onStartCommand(intent("TOGGLE"), 0, 4);
		assertTrue(AppHarness.await(() -> app.events.exitCodes.size() == 2, 5000));
		assertFalse(app.service.isEnabled());
	}

	/** Job 21: START on a running daemon changes nothing; TOGGLE wins over START and stops it. */
	@Test
	public void startWhileRunningChangesNothingAndToggleWinsOverStart() throws Exception {
		app.startService();
		app.startDaemon();
		// Log lines from before this point, including the first start's, are left out of the check
		// below.
		long cursor = AppHarness.logCursor();

		assertEquals(Service.START_STICKY, app.service.onStartCommand(intent("START"), 0, 2));
		AppHarness.pump(1500);
		assertTrue(app.service.isEnabled());
		assertEquals(1, app.events.starts);
		assertTrue(app.events.exitCodes.isEmpty());
		for (String line : AppHarness.log(cursor)) {
			assertFalse(line, line.startsWith("Daemon started"));
		}

		// Both extras are set and the daemon stops, so TOGGLE is acted on rather than START.
		assertEquals(Service.START_STICKY, app.service.onStartCommand(intent("START", "TOGGLE"), 0, 3));
		assertTrue(AppHarness.await(() -> app.events.exitCodes.size() == 1, 5000));
		assertFalse(app.service.isEnabled());
	}

	/** Job 22: adapter, bonding and ACL broadcasts reach the clients and the main screen reloads its list. */
	@Test
	public void bluetoothBroadcastsReachClientsAndReloadTheDeviceList() throws Exception {
		// Bonding before the service and screen start gives the list its one initial row.
		app.bond(AppHarness.ADDRESS, "Laptop");
		app.startService();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHarness.pump(50);
		ListView list = (ListView) activity.findViewById(R.id.remote_devices);
		assertEquals(1, list.getAdapter().getCount());

		app.bond("66:77:88:99:AA:BB", "Phone");
		Context context = RuntimeEnvironment.getApplication();
		// The broadcast makes clients hear an update, and the screen then reloads to show the
		// second bond.
		context.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
		assertTrue(AppHarness.await(() -> app.events.updates == 1, 3000));
		AppHarness.pump(50);
		assertTrue(shownNames(list).contains("Phone"));
		assertEquals(2, list.getAdapter().getCount());

		String[] others = { BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothDevice.ACTION_ACL_CONNECTED,
				BluetoothDevice.ACTION_ACL_DISCONNECTED };
		for (int i = 0; i < others.length; i++) {
			context.sendBroadcast(new Intent(others[i]));
			// The bond broadcast brought updates to 1, so the broadcast at index 0 must bring it
			// to 2, index 1 to 3 and index 2 to 4; the copy is final so the lambda can capture it.
			final int updates = i + 2;
			assertTrue(others[i], AppHarness.await(() -> app.events.updates == updates, 3000));
		}
	}

	private static List<String> shownNames(ListView list) {
		// Laying out the rows first creates the list's children, so the names read are the ones
		// actually shown.
		shadowOf(list).populateItems();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.bluetooth_device_item_name)).getText().toString());
		}
		return names;
	}
}
