/*
 * Checks the main screen's actions beyond the device list: the log drawer and its blinking
 * indicator, mailing the log, the layout drop-down, Exit, a missing Bluetooth adapter and a
 * connect the daemon leaves unanswered. Tests either build MainActivity right after starting the
 * service or reuse MainScreenTest.open and its row helpers. Menu items are clicked through the
 * Robolectric shadow, and results are awaited on the service, the activity or the recorded daemon
 * replies with AppHarness.await.
 */
package berserker.android.apps.blueputdroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.SlidingDrawer;

import berserker.android.apps.blueputdroid.MainActivity;
import berserker.android.apps.blueputdroid.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenActionsTest {
	private final AppHarness app = new AppHarness();

	@After
	public void tearDown() throws Exception {
		app.tearDown();
	}

	private static int statusImage(MainActivity activity) {
		// The log grabber image serves as the status indicator; its resource id tells the blink
		// phase.
		ImageView image = (ImageView) activity.findViewById(R.id.log_grabber);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	/** Job 7: the home item opens and closes the log drawer; the indicator blinks for new lines until it opens. */
	@Test
	public void homeTogglesTheDrawerAndNewLinesBlinkTheIndicator() throws Exception {
		app.bond(AppHarness.ADDRESS, "Laptop");
		app.startService();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		SlidingDrawer drawer = (SlidingDrawer) activity.findViewById(R.id.log_slider);

		// A new log line starts the blink: active after 50 ms, normal 750 ms later, active again
		// after 750 ms more.
		app.service.logInfo("first line");
		AppHarness.pump(50);
		assertEquals(R.drawable.log_grabber_active, statusImage(activity));
		AppHarness.pump(750);
		assertEquals(R.drawable.log_grabber_normal, statusImage(activity));
		AppHarness.pump(750);
		assertEquals(R.drawable.log_grabber_active, statusImage(activity));

		// The home item opens the drawer; while it is open the indicator rests on normal, even
		// when new lines arrive.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(AppHarness.await(() -> drawer.isOpened(), 2000));
		assertEquals(R.drawable.log_grabber_normal, statusImage(activity));
		app.service.logInfo("second line");
		AppHarness.pump(800);
		assertEquals(R.drawable.log_grabber_normal, statusImage(activity));
		assertTrue(((IMainActivity) activity).logView.getText().toString().contains("INFO: second line"));

		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(AppHarness.await(() -> !drawer.isOpened(), 2000));
		shadowOf(activity).clickMenuItem(R.id.main_activity_menu_clear_log);
		assertEquals("", ((IMainActivity) activity).logView.getText().toString());

		// A destroyed screen blinks no more.
		app.service.logInfo("third line");
		AppHarness.pump(50);
		// After destroy, two reads 750 ms apart, one blink step, show the same image, so the blink
		// ends with the screen.
		controller.pause().stop().destroy();
		AppHarness.pump(750);
		int shown = statusImage(activity);
		AppHarness.pump(750);
		assertEquals(shown, statusImage(activity));
	}

	/** Job 7: Send log copies the daemon's log to external storage and opens a mail chooser; toasts tell each failure. */
	@Test
	public void sendLogCopiesTheLogAndOpensAMailChooser() throws Exception {
		MainActivity activity = MainScreenTest.open(app);
		File log = new File(app.service.getClient().getLogPath());
		// Deleting the daemon's log first makes the mounted attempt fail on the missing file,
		// whose toast starts "log file '".
		log.delete();

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		shadowOf(activity).clickMenuItem(R.id.main_activity_menu_report_log);
		assertEquals("external storage not available", ShadowToast.getTextOfLatestToast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(activity).clickMenuItem(R.id.main_activity_menu_report_log);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("log file '"));

		// Once the daemon runs, its log exists and Send log goes through to the chooser.
		app.startDaemon();
		shadowOf(activity).clickMenuItem(R.id.main_activity_menu_report_log);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
		File copy = new File(Environment.getExternalStorageDirectory(), "blueputdroid/log");
		Uri stream = (Uri) mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
		// Both sides are made canonical so two path forms of the same file compare equal.
		assertEquals(copy.getCanonicalFile(), new File(stream.getPath()).getCanonicalFile());
		assertTrue(new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8).contains("daemon listening on port"));
	}

	/** Job 6: the drop-down saves the layout type and its icon; on resume it follows the saved value. */
	@Test
	public void layoutDropDownSavesTheTypeAndFollowsItOnResume() throws Exception {
		app.startService();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		AppPreferences prefs = new AppPreferences(activity);

		// Position 2 with id 2 picks layout "2", which is saved and shown as the home icon.
		assertTrue(activity.onNavigationItemSelected(2, 2));
		assertEquals("2", prefs.getLayoutType().getValue());
		ImageView home = (ImageView) activity.getWindow().getDecorView().findViewById(android.R.id.home);
		assertEquals(R.drawable.device_sixaxis, shadowOf(home.getDrawable()).getCreatedFromResId());

		prefs.getLayoutType().setValue("1");
		// Pausing and resuming makes the drop-down follow the value saved meanwhile, "1".
		controller.pause().resume();
		assertEquals(1, activity.getSupportActionBar().getSelectedNavigationIndex());
	}

	/** Job 9: Exit stops the daemon, unbinds and closes the screen. */
	@Test
	public void exitStopsTheDaemonUnbindsAndFinishes() throws Exception {
		MainActivity activity = MainScreenTest.open(app);
		app.startDaemon();

		shadowOf(activity).clickMenuItem(R.id.main_activity_menu_exit);
		assertTrue(AppHarness.await(() -> !app.service.isEnabled(), 5000));
		assertTrue(activity.isFinishing());
		// Exactly one service connection was unbound, and exactly one callback stays registered on
		// the service.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
		assertEquals(1, ((IDaemonService) app.service).callbacks.getRegisteredCallbackCount());
	}

	/** Job 1: without a Bluetooth adapter a toast says so and the list is empty. */
	@Test
	public void noAdapterShowsAToast() throws Exception {
		// Set before the service and the screen start, so both find no adapter.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		app.startService();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals("Bluetooth is not available on this device", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((IMainActivity) activity).deviceAdapter.getCount());
	}

	/** Job 3: a connect the daemon leaves unanswered shows connecting, then after 1 s disconnected again. */
	@Test
	public void unansweredConnectPutsTheRowBackToDisconnected() throws Exception {
		MainActivity activity = MainScreenTest.open(app);
		app.startDaemon();

		String pid = String.valueOf(app.service.getClient().getPid());
		// kill -STOP freezes the daemon process so the connect gets no answer; the finally block
		// sends -CONT so the process runs again for teardown.
		Runtime.getRuntime().exec(new String[] { "kill", "-STOP", pid }).waitFor();
		try {
			MainScreenTest.tap(activity, AppHarness.ADDRESS);
			// The row shows connecting (1) within 900 ms, then falls back to disconnected (0) with
			// reply "2" recorded but unanswered, and no screen is started.
			assertTrue(AppHarness.await(() -> rowState(activity) == 1, 900));
			assertTrue(AppHarness.await(() -> rowState(activity) == 0 && app.events.lastReply("2") != null, 3000));
			assertTrue(!app.events.lastReply("2").isAnswered());
			assertEquals(null, shadowOf(activity).getNextStartedActivity());
		} finally {
			Runtime.getRuntime().exec(new String[] { "kill", "-CONT", pid }).waitFor();
		}
	}

	private static int rowState(MainActivity activity) {
		return MainScreenTest.state(MainScreenTest.row(activity, AppHarness.ADDRESS));
	}
}
