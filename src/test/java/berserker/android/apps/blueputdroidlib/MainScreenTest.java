/*
 * Exercises the main screen's device list and its daemon toggle with devices bonded through the
 * harness. open bonds "Laptop", starts the service and builds the screen; row, state, tap and
 * longPress then find a device's list row by its address text, read its shown state from the
 * status icon and progress views, and click or long-click it, and MainScreenActionsTest reuses
 * them. Starting and stopping the daemon, connecting and the default device's connection on the
 * first ping are awaited against the service and the recorded daemon replies.
 */
package berserker.android.apps.blueputdroidlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import berserker.android.apps.blueputdroid.KeyboardActivity;
import berserker.android.apps.blueputdroid.MainActivity;
import berserker.android.apps.blueputdroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * A second address, bonded where the list needs two rows.
	 */
	static final String OTHER = "66:77:88:99:AA:BB";

	private final AppHarness app = new AppHarness();

	@After
	public void tearDown() throws Exception {
		app.tearDown();
	}

	private MainActivity openMainScreen() throws Exception {
		return open(app);
	}

	/** Bonds "Laptop", starts the service and opens the main screen. */
	static MainActivity open(AppHarness app) throws Exception {
		app.bond(AppHarness.ADDRESS, "Laptop");
		app.startService();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHarness.pump(50);
		return activity;
	}

	private static Menu optionsMenu(MainActivity activity) {
		// Tests keep this menu object and read titles from it later, so title changes must land on
		// the same menu the activity created.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	/** The list row showing the address, or null. */
	static View row(MainActivity activity, String address) {
		ListView list = (ListView) activity.findViewById(R.id.remote_devices);
		// populateItems makes the ListView create its rows, so getChildAt finds them without a
		// layout pass; null comes back when no row's address text equals the address.
		shadowOf(list).populateItems();
		for (int i = 0; i < list.getChildCount(); i++) {
			if (address.equals(text(list.getChildAt(i), R.id.bluetooth_device_item_address))) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	/** The state a row shows: 0 disconnected, 1 connecting, 2 connected. */
	static int state(View row) {
		ImageView icon = (ImageView) row.findViewById(R.id.bluetooth_device_item_status);
		// Connecting shows the progress view and hides the icon; otherwise the icon's resource
		// decides, rpc_connection_status_connected giving 2 and any other image 0.
		if (row.findViewById(R.id.bluetooth_device_item_progress).getVisibility() == View.VISIBLE && icon.getVisibility() == View.GONE) {
			return 1;
		}
		return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.rpc_connection_status_connected ? 2 : 0;
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Taps the device's row. */
	static void tap(MainActivity activity, String address) {
		ListView list = (ListView) activity.findViewById(R.id.remote_devices);
		View row = row(activity, address);
		int position = list.getPositionForView(row);
		// performItemClick runs the list's click listener with the row's position and id, as a tap
		// would.
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	static String startedActivity(MainActivity activity) {
		// getNextStartedActivity removes the intent it returns, so each call reports the next
		// start; null when nothing was started.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/** Job 2: the toggle item starts the daemon, which answers its pings; it then stops it. */
	@Test
	public void toggleItemStartsAndStopsTheDaemon() throws Exception {
		MainActivity activity = openMainScreen();
		Menu menu = optionsMenu(activity);
		long cursor = AppHarness.logCursor();
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

		shadowOf(activity).clickMenuItem(R.id.main_activity_menu_toggle);
		assertTrue(AppHarness.await(() -> app.service.getController().isPingDone(), 8000));
		AppHarness.pump(100);
		assertTrue(app.service.isEnabled());
		// The same menu object now titles the toggle "Stop"; a notification shows and the log view
		// gains the ping line.
		assertEquals("Stop", menu.findItem(R.id.main_activity_menu_toggle).getTitle().toString());
		assertTrue(AppHarness.log(cursor).contains("Daemon ping done"));
		Notification shown = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("BlueputDroid is running", shadowOf(shown).getContentTitle().toString());
		assertTrue(AppHarness.await(() -> ((IMainActivity) activity).logView.getText().toString().contains("INFO: ping"), 3000));

		shadowOf(activity).clickMenuItem(R.id.main_activity_menu_toggle);
		// Stopping is awaited as one recorded exit code; then the title is back to "Start", the
		// notification is gone and no device info is left.
		assertTrue(AppHarness.await(() -> app.events.exitCodes.size() == 1, 5000));
		AppHarness.pump(100);
		assertTrue(!app.service.isEnabled());
		assertEquals("Start", menu.findItem(R.id.main_activity_menu_toggle).getTitle().toString());
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
		assertNull(app.binder.getDeviceInfo());
	}

	/** Job 2: with Bluetooth off the toggle asks to enable it (request 123) and starts the daemon once it is on. */
	@Test
	public void bluetoothOffAsksToEnableThenStarts() throws Exception {
		MainActivity activity = openMainScreen();
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// Turned off before the click, so the toggle asks for Bluetooth instead of starting the
		// daemon.
		shadowOf(adapter).setEnabled(false);

		shadowOf(activity).clickMenuItem(R.id.main_activity_menu_toggle);
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
		assertEquals(123, request.requestCode);
		assertFalse(app.service.isEnabled());

		shadowOf(adapter).setEnabled(true);
		// Answering the request with RESULT_OK, once the adapter is on, starts the daemon.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
		assertTrue(AppHarness.await(() -> app.service.getController().isPingDone(), 8000));
	}

	/** Job 1: bonded devices are listed by name and address, a saved name first, the default in the active colour. */
	@Test
	public void listsBondedDevicesWithSavedNameAndDefault() throws Exception {
		app.bond(OTHER, "Phone");
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		// The saved name overrides the bonded name "Phone"; both settings are stored before the
		// screen opens.
		prefs.setDeviceName(OTHER, "My phone");
		prefs.getDefaultDeviceAddress().setValue(AppHarness.ADDRESS);
		MainActivity activity = openMainScreen();

		View laptop = row(activity, AppHarness.ADDRESS);
		View phone = row(activity, OTHER);
		assertEquals("Laptop", text(laptop, R.id.bluetooth_device_item_name));
		assertEquals("My phone", text(phone, R.id.bluetooth_device_item_name));
		int active = activity.getResources().getColor(R.color.text_bar_active);
		assertEquals(active, ((TextView) laptop.findViewById(R.id.bluetooth_device_item_name)).getCurrentTextColor());
		// The phone row shows another colour, and neither row is connected yet.
		assertTrue(active != ((TextView) phone.findViewById(R.id.bluetooth_device_item_name)).getCurrentTextColor());
		assertEquals(0, state(laptop));
		assertEquals(0, state(phone));
	}

	/** Job 3: tapping a device connects it, a toast names it and the keyboard screen opens; tapping it again, or Open, opens it. */
	@Test
	public void tappingADeviceConnectsAndOpensTheKeyboardScreen() throws Exception {
		MainActivity activity = openMainScreen();
		app.startDaemon();

		tap(activity, AppHarness.ADDRESS);
		// Connected state, reply "2" and a started screen are awaited together.
		assertTrue(AppHarness.await(() -> state(row(activity, AppHarness.ADDRESS)) == 2 && app.events.lastReply("2") != null
				&& shadowOf(activity).peekNextStartedActivity() != null, 4000));
		AppHarness.pump(10); // runs the reply toast that the screen posted before the test client heard the reply
		assertTrue(app.events.lastReply("2").isAnswered());
		assertEquals(AppHarness.ADDRESS, app.events.lastReply("2").getFirstArg());
		assertEquals("Connected to Laptop", ShadowToast.getTextOfLatestToast());
		assertEquals(KeyboardActivity.class.getName(), startedActivity(activity));

		// Tapping the connected device again opens the keyboard screen at once, and its long press
		// lists "Open" first instead of "Connect".
		tap(activity, AppHarness.ADDRESS);
		assertEquals(KeyboardActivity.class.getName(), startedActivity(activity));
		AlertDialog actions = longPress(activity, AppHarness.ADDRESS);
		assertEquals("Open", shadowOf(actions).getItems()[0]);
		shadowOf(actions).clickOnItem(0);
		assertEquals(KeyboardActivity.class.getName(), startedActivity(activity));
	}

	/** Job 4: a long press offers Connect, Mark/Unmark as default and Rename; Rename's OK saves the name, Cancel keeps it. */
	@Test
	public void longPressMarksAndRenamesTheDevice() throws Exception {
		MainActivity activity = openMainScreen();

		AlertDialog actions = longPress(activity, AppHarness.ADDRESS);
		assertArrayEquals(new CharSequence[] { "Connect", "Mark as default", "Rename" }, shadowOf(actions).getItems());
		// Marking makes the device the default, shown in the active colour; the next long press
		// offers Unmark, which stores "".
		shadowOf(actions).clickOnItem(1);
		int active = activity.getResources().getColor(R.color.text_bar_active);
		assertEquals(active, ((TextView) row(activity, AppHarness.ADDRESS).findViewById(R.id.bluetooth_device_item_name)).getCurrentTextColor());
		actions = longPress(activity, AppHarness.ADDRESS);
		assertEquals("Unmark as default", shadowOf(actions).getItems()[1]);
		shadowOf(actions).clickOnItem(1);
		assertEquals("", new AppPreferences(activity).getDefaultDeviceAddress().getValue());

		rename(activity, "Work laptop", DialogInterface.BUTTON_POSITIVE);
		assertEquals("Work laptop", text(row(activity, AppHarness.ADDRESS), R.id.bluetooth_device_item_name));
		rename(activity, "Other", DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Work laptop", text(row(activity, AppHarness.ADDRESS), R.id.bluetooth_device_item_name));
	}

	static AlertDialog longPress(MainActivity activity, String address) {
		ListView list = (ListView) activity.findViewById(R.id.remote_devices);
		View row = row(activity, address);
		int position = list.getPositionForView(row);
		// Calls the long-click listener directly and returns the dialog it shows, read as the
		// latest alert dialog.
		list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void rename(MainActivity activity, String name, int button) throws Exception {
		// Item 2 is Rename; its dialog's custom view is the name field.
		shadowOf(longPress(activity, AppHarness.ADDRESS)).clickOnItem(2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(button).performClick();
		AppHarness.pump(10);
	}

	/** Job 5: with a default device, the first answered ping connects it without a tap. */
	@Test
	public void firstPingConnectsTheDefaultDevice() throws Exception {
		// The default is saved before the screen opens; starting the daemon is then enough for the
		// row to reach connected and the keyboard screen to start, with the device info naming the
		// address.
		new AppPreferences(RuntimeEnvironment.getApplication()).getDefaultDeviceAddress().setValue(AppHarness.ADDRESS);
		MainActivity activity = openMainScreen();

		app.startDaemon();
		assertTrue(AppHarness.await(() -> state(row(activity, AppHarness.ADDRESS)) == 2
				&& shadowOf(activity).peekNextStartedActivity() != null, 4000));
		assertEquals(AppHarness.ADDRESS, app.binder.getDeviceInfo().getAddress());
		assertEquals(KeyboardActivity.class.getName(), startedActivity(activity));
	}
}
