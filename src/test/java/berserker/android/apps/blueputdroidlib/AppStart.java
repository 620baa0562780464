package berserker.android.apps.blueputdroidlib;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import berserker.android.apps.blueputdroid.MainActivity;
import berserker.android.apps.blueputdroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * Starts the app under Robolectric, its host here (README): the launcher screen with two bonded
 * devices and the service bound, the daemon started from the menu, then prints what the screen
 * shows. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		AppHarness app = new AppHarness();
		app.bond("00:11:22:33:44:55", "Laptop");
		app.bond("66:77:88:99:AA:BB", "Desktop");
		app.startService();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);

		shadowOf(activity).clickMenuItem(R.id.main_activity_menu_toggle);
		AppHarness.await(() -> app.service.getController().isPingDone(), 8000);
		AppHarness.pump(2000);

		ListView list = (ListView) activity.findViewById(R.id.remote_devices);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("device: " + text(row, R.id.bluetooth_device_item_name) + " "
					+ text(row, R.id.bluetooth_device_item_address));
		}
		System.out.println("toggle item: " + menu.findItem(R.id.main_activity_menu_toggle).getTitle());
		System.out.print(text(activity.findViewById(R.id.log_content), R.id.log));
		app.tearDown();
	}

	private static CharSequence text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText();
	}
}
