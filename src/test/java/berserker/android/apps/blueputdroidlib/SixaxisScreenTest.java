/*
 * Tests the sixaxis screen against the service. With a connected device, the sync button makes the
 * daemon answer the status command "6" and log the connection status. A dead binder's failure is
 * shown as a toast, and losing the service connection finishes the activity. The first test sets
 * up the daemon through the app harness. The failure test instead binds the service name to a
 * DeadBinder, so the screen gets a binder that has died.
 */
package berserker.android.apps.blueputdroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;

import berserker.android.apps.blueputdroid.SixaxisActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SixaxisScreenTest {
	private final AppHarness app = new AppHarness();
	private final Application context = RuntimeEnvironment.getApplication();
	private final ComponentName serviceName = new ComponentName(context, berserker.android.apps.blueputdroid.DaemonService.class);

	@After
	public void tearDown() throws Exception {
		app.tearDown();
	}

	private static ISixaxisActivity open() {
		return Robolectric.buildActivity(SixaxisActivity.class).setup().get();
	}

	/** Job 20: the sync button makes the service send the status request "6", which the daemon answers. */
	@Test
	public void syncButtonRequestsTheStatus() throws Exception {
		app.bond(AppHarness.ADDRESS, "Laptop");
		app.startService();
		app.startDaemon();
		app.connect(AppHarness.ADDRESS);
		ISixaxisActivity activity = open();
		long cursor = AppHarness.logCursor();
		activity.findViewById(ViewIds.syncButton).performClick();
		// Polls for up to 4000 ms until a reply to "6" has been recorded.
		assertTrue(AppHarness.await(() -> app.events.lastReply("6") != null, 4000));
		assertTrue(app.events.lastReply("6").isAnswered());
		// The status log line must name the connected device's address and appear after the
		// cursor.
		assertTrue(AppHarness.await(() -> AppHarness.log(cursor).contains("status: connected to " + AppHarness.ADDRESS), 4000));
	}

	/** Job 20: when the service's binder has died, the failure is shown as a message. */
	@Test
	public void failedSyncShowsAMessage() throws Exception {
		// Any bind to DaemonService now returns the dead binder, so the sync click fails and shows
		// "service gone".
		shadowOf(context).setComponentNameAndServiceForBindService(serviceName, new KeyboardScreenTest.DeadBinder());
		open().findViewById(ViewIds.syncButton).performClick();
		assertEquals("service gone", ShadowToast.getTextOfLatestToast());
	}

	/** The sixaxis screen closes when the service connection is lost. */
	@Test
	public void screenClosesWhenTheConnectionIsLost() throws Exception {
		app.startService();
		ISixaxisActivity activity = open();
		// Tells every bound connection that the service disconnected, looping over a copy of the
		// shadow's list.
		for (ServiceConnection connection : new ArrayList<ServiceConnection>(shadowOf(context).getBoundServiceConnections())) {
			connection.onServiceDisconnected(serviceName);
		}
		assertTrue(activity.isFinishing());
	}
}
