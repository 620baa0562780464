/*
 * Runs the options screen end to end through the app harness, with a bonded, connected device, a
 * started service and a running daemon. The test reads the mouse speed entry and checks that the
 * other entries and the links are present. It then measures a 10-pixel touch move before and after
 * changing the speed through the entry's dialog, and finally presses Up. moveReport clears the
 * harness's record of sent commands, so each call sees only the reports from its own touch
 * sequence.
 */
package berserker.android.apps.blueputdroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceCategory;
import android.widget.ListView;

import berserker.android.apps.blueputdroid.MainActivity;
import berserker.android.apps.blueputdroid.OptionsActivity;
import berserker.android.corelib.IntegerPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsScreenTest {
	private final AppHarness app = new AppHarness();

	@After
	public void tearDown() throws Exception {
		app.tearDown();
	}

	/** Job 8: the settings list their entries; a new mouse speed reaches the running service's mouse handler; Up opens the main screen. */
	@Test
	public void newMouseSpeedReachesTheServiceAndUpReturns() throws Exception {
		app.bond(AppHarness.ADDRESS, "Laptop");
		app.startService();
		app.startDaemon();
		app.connect(AppHarness.ADDRESS);
		OptionsActivity activity = Robolectric.buildActivity(OptionsActivity.class).setup().get();

		IntegerPreference speed = (IntegerPreference) activity.findPreference("mouse_speed");
		assertEquals("10", speed.getText());
		assertNotNull(activity.findPreference("wake_lock"));
		assertNotNull(activity.findPreference("auto_hide_keyboard"));
		assertNotNull(activity.findPreference("layout_type"));
		PreferenceCategory links = (PreferenceCategory) activity.findPreference("links_category");
		assertEquals("E-mail", links.getPreference(0).getTitle().toString());
		assertEquals("BlueputDroid", links.getPreference(1).getTitle().toString());
		// At the default speed of 10, a 10-pixel move gives dx 10. After the speed is set to 30,
		// the same move gives 30.
		assertEquals(" 5 0 10 0 0\n", moveReport());

		ListView list = activity.getListView();
		// The shadow has to populate the list first, or getChildAt would return no row to click.
		shadowOf(list).populateItems();
		for (int i = 0; i < list.getCount(); i++) {
			// The speed entry's row is found by identity, and clicking it opens its edit dialog.
			if (list.getItemAtPosition(i) == speed) {
				list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
			}
		}
		speed.getEditText().setText("30");
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The pump gives the preference change a turn to reach the service before the next move is
		// measured.
		AppHarness.pump(50);
		// Reading the preferences afresh checks the value that was stored, not just the text in
		// the dialog.
		assertEquals(30, new AppPreferences(activity).getMouseSpeed().getValue());
		assertEquals(" 5 0 30 0 0\n", moveReport());

		// Up on the action bar is the android.R.id.home item, and it must start MainActivity.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** Touches the service's touchpad, moves 10 to the right and returns the report sent for the move. */
	private String moveReport() throws Exception {
		// Sends touch down at (100,100), a move to (110,100), then release, with pumps so the
		// daemon's answers arrive.
		app.binder.sendTouch(0, 100f, 100f);
		app.binder.sendTouch(2, 110f, 100f);
		AppHarness.pump(100);
		app.binder.sendTouch(1, 110f, 100f);
		AppHarness.pump(100);
		String report = null;
		synchronized (app.events) {
			for (DaemonCommand sent : app.events.sent) {
				// The all-zero reports from touch down and release are skipped, so the last
				// remaining report is the move.
				if (sent.getCommand().equals("5") && !sent.toCommandString().contains(" 5 0 0 0 0")) {
					report = sent.toCommandString();
				}
			}
			// The list is cleared under the same lock, so the next call does not see this move.
			app.events.sent.clear();
		}
		// Drops the ":<id>" prefix, so the result does not depend on how many commands came
		// before; ":7 5 0 10 0 0\n" becomes " 5 0 10 0 0\n".
		return report.substring(report.indexOf(' '));
	}
}
