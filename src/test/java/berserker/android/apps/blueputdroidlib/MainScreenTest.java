package berserker.android.apps.blueputdroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.Menu;

import berserker.android.apps.blueputdroid.MainActivity;
import berserker.android.apps.blueputdroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private final AppHarness app = new AppHarness();

	@After
	public void tearDown() throws Exception {
		app.tearDown();
	}

	private MainActivity openMainScreen() throws Exception {
		app.bond(AppHarness.ADDRESS, "Laptop");
		app.startService();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHarness.pump(50);
		return activity;
	}

	private static Menu optionsMenu(MainActivity activity) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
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
		assertEquals("Stop", menu.findItem(R.id.main_activity_menu_toggle).getTitle().toString());
		assertTrue(AppHarness.log(cursor).contains("Daemon ping done"));
		Notification shown = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("BlueputDroid is running", shadowOf(shown).getContentTitle().toString());
		assertTrue(AppHarness.await(() -> ((IMainActivity) activity).logView.getText().toString().contains("INFO: ping"), 3000));

		shadowOf(activity).clickMenuItem(R.id.main_activity_menu_toggle);
		assertTrue(AppHarness.await(() -> app.events.modes.size() == 1, 5000));
		AppHarness.pump(100);
		assertTrue(!app.service.isEnabled());
		assertEquals("Start", menu.findItem(R.id.main_activity_menu_toggle).getTitle().toString());
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
		assertNull(app.binder.getDeviceInfo());
	}
}
