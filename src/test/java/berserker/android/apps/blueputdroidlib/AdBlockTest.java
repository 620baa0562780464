package berserker.android.apps.blueputdroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import berserker.android.apps.blueputdroid.MainActivity;
import berserker.android.corelib.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * Job 10. Runs only in its own JVM, which sees a private /etc/hosts naming admob (see the pom's
 * ad-block execution).
 */
@RunWith(RobolectricTestRunner.class)
@Category(PrivateHostsFile.class)
public class AdBlockTest {
	private final AppHarness app = new AppHarness();

	@After
	public void tearDown() throws Exception {
		app.tearDown();
	}

	private MainActivity activity;

	private AlertDialog openMainScreen() throws Exception {
		app.bond(AppHarness.ADDRESS, "Laptop");
		app.startService();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHarness.pump(50);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Job 10: the hosts file names admob: a non-cancelable dialog; upgrade opens the store page and closes the screen. */
	@Test
	public void adBlockDialogOffersRestoreResetAndUpgrade() throws Exception {
		AlertDialog dialog = openMainScreen();
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals(3, dialog.getListView().getCount());

		shadowOf(dialog).clickOnItem(2);
		AppHarness.pump(50);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=berserker.android.apps.blueputdroidpro", store.getDataString());
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}

	/** Job 10: restoring rewrites the (private) hosts file through the root shell, then the app shuts down. */
	@Test
	public void restoreRewritesHostsThenShutsDown() throws Exception {
		AlertDialog dialog = openMainScreen();
		shadowOf(dialog).clickOnItem(0);
		assertFalse(FileUtils.readFile("/etc/hosts").contains("admob"));
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		AppHarness.pump(2600);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
