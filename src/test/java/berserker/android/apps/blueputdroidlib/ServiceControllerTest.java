/*
 * Tests the library's ServiceController directly against a Robolectric-created DaemonService, with
 * no daemon running. Commands are built and sent through the controller, and the daemon's reply
 * lines are fed in by hand through handleLine. A recording listener counts what the controller
 * reports: replies, finished pings and device changes. The tests cover which lines count as
 * replies, how connect replies and timeouts set the device state, ping completion, reset, and the
 * command wire format and expiry clock. Each test gets a fresh service and controller from setUp,
 * and the service is destroyed afterwards.
 */
package berserker.android.apps.blueputdroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import berserker.android.apps.blueputdroid.DaemonService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ServiceControllerTest {
	private ServiceController<DaemonService> serviceController;
	/**
	 * The library class shares its simple name with Robolectric's ServiceController, so it is
	 * written fully qualified.
	 */
	private berserker.android.apps.blueputdroidlib.ServiceController controller;
	private final Listener listener = new Listener();

	@Before
	public void setUp() {
		serviceController = Robolectric.buildService(DaemonService.class).create();
		controller = new berserker.android.apps.blueputdroidlib.ServiceController(serviceController.get());
		controller.addListener(listener);
	}

	@After
	public void tearDown() {
		serviceController.destroy();
	}

	/**
	 * Wraps an optional single argument in an array, sends the command and returns it, so the test
	 * can reply to its id.
	 */
	private DaemonCommand send(String command, String arg, long timeout) {
		DaemonCommand cmd = controller.newCommand(command, arg == null ? null : new String[] { arg }, timeout);
		controller.sendCommand(cmd);
		return cmd;
	}

	/**
	 * Builds a reply line in the daemon's form; the tests use flag 1 to answer a command and 0 to
	 * refuse it.
	 */
	private static String reply(DaemonCommand cmd, int flag) {
		return ":" + cmd.getId() + " 1 " + flag + "\n";
	}

	/** Job 3: only ":<id> 1 <flag>\n" lines are replies; a reply reaches listeners once, a duplicate is ignored. */
	@Test
	public void onlyReplyLinesAreHandledAndEachReplyOnce() {
		DaemonCommand ping = send("0", null, 1000);
		// Each line breaks the reply form in one way: null, empty, no leading colon, no newline,
		// no id, no flag, or a second field other than 1.
		String[] others = { null, "", "0 1 1\n", ":0 1 1", ":\n", ":0 1\n", ":0 2 1\n" };
		for (String line : others) {
			assertFalse(String.valueOf(line), controller.handleLine(line));
		}
		assertTrue(listener.replies.isEmpty());

		assertTrue(controller.handleLine(reply(ping, 1)));
		// A repeated reply still counts as a reply line but does not reach the listener a second
		// time.
		assertTrue(controller.handleLine(reply(ping, 1)));
		assertEquals(1, listener.replies.size());
		assertTrue(listener.replies.get(0).isAnswered());
	}

	/** Job 3: an answered connect connects, a refused one disconnects, an older reply cannot overwrite a newer device. */
	@Test
	public void connectRepliesSetTheDeviceStateOnlyForTheNewestCommand() {
		DaemonCommand first = send("2", "AA", 1000);
		// The device is in state 1 while the connect waits, and moves to 2 once the connect is
		// answered.
		assertEquals(1, controller.getDevice().getState());
		controller.handleLine(reply(first, 1));
		assertEquals("AA", controller.getDevice().getAddress());
		assertEquals(2, controller.getDevice().getState());

		DaemonCommand older = send("2", "BB", 1000);
		DaemonCommand newer = send("2", "CC", 1000);
		// BB's reply arrives after CC was sent, so it is ignored and CC stays in state 1, still
		// waiting.
		controller.handleLine(reply(older, 1));
		assertEquals("CC", controller.getDevice().getAddress());
		assertEquals(1, controller.getDevice().getState());

		// Refusing the newest connect sets state 0 but keeps its address.
		controller.handleLine(reply(newer, 0));
		assertEquals("CC", controller.getDevice().getAddress());
		assertEquals(0, controller.getDevice().getState());
	}

	/** Job 3: a connect unanswered past its timeout fails and the device goes back to disconnected. */
	@Test
	public void expiredCommandFailsAfterItsTimeout() throws Exception {
		DaemonCommand connect = send("2", "AA", 200);
		// Expiring before the 200 ms timeout has passed changes nothing.
		controller.expireCommands();
		assertTrue(listener.replies.isEmpty());
		assertEquals(1, controller.getDevice().getState());

		// After 300 ms the connect is past its timeout, so expiring reports it unanswered and sets
		// the device back to 0.
		Thread.sleep(300);
		controller.expireCommands();
		assertEquals(1, listener.replies.size());
		assertFalse(listener.replies.get(0).isAnswered());
		assertEquals(0, controller.getDevice().getState());

		// A late reply to an expired command is ignored.
		controller.handleLine(reply(connect, 1));
		assertEquals(1, listener.replies.size());
		assertEquals(0, controller.getDevice().getState());
	}

	/** Job 2 and 5: only the first answered ping logs "Daemon ping done" and calls onPingDone. */
	@Test
	public void onlyTheFirstAnsweredPingIsDone() throws Exception {
		long cursor = AppHarness.logCursor();
		DaemonCommand refused = send("0", null, 1000);
		DaemonCommand first = send("0", null, 1000);
		DaemonCommand second = send("0", null, 1000);

		// A refused ping (flag 0) does not complete the ping.
		controller.handleLine(reply(refused, 0));
		assertFalse(controller.isPingDone());
		assertEquals(0, listener.pingsDone);

		controller.handleLine(reply(first, 1));
		controller.handleLine(reply(second, 1));
		assertTrue(controller.isPingDone());
		assertEquals(1, listener.pingsDone);
		// The pump gives queued work a turn before the log is read from the cursor.
		AppHarness.pump(10);
		assertTrue(AppHarness.log(cursor).contains("Daemon ping done"));
	}

	/** Job 2: reset fails the pending commands, clears the device and restarts the ids. */
	@Test
	public void resetFailsPendingCommandsAndClearsTheDevice() {
		DaemonCommand connect = send("2", "AA", 1000);
		int changes = listener.deviceChanges;

		// Reset reports the pending connect as unanswered and signals a device change.
		controller.reset();
		assertEquals(1, listener.replies.size());
		assertFalse(listener.replies.get(0).isAnswered());
		assertNull(controller.getDevice());
		assertTrue(listener.deviceChanges > changes);

		// The old id matches nothing after the reset, so its reply has no effect.
		controller.handleLine(reply(connect, 1));
		assertEquals(1, listener.replies.size());
		assertNull(controller.getDevice());
		// Ids start again at 0.
		assertEquals(0, controller.newCommand("0").getId());
	}

	/** Jobs 3, 11, 12: commands go to the daemon as ":<id> <command> [args]\n" and expire after their timeout. */
	@Test
	public void commandStringAndExpiry() throws Exception {
		// Wire form examples: ":<id> <command>", then each argument after a space, then a newline.
		assertEquals(":4 2 AA\n", new DaemonCommand(4, "2", new String[] { "AA" }, 1000).toCommandString());
		assertEquals(":5 5 1 -3 4 0\n", new DaemonCommand(5, "5", new String[] { "1", "-3", "4", "0" }, 1000).toCommandString());
		assertEquals(":0 0\n", new DaemonCommand(0, "0", null, 1000).toCommandString());

		// Uses a 100 ms timeout; restart starts the clock, the command is expired after 200 ms,
		// and a second restart clears the expiry.
		DaemonCommand cmd = new DaemonCommand(1, "0", null, 100);
		cmd.restart();
		assertFalse(cmd.isExpired());
		Thread.sleep(200);
		assertTrue(cmd.isExpired());
		cmd.restart();
		assertFalse(cmd.isExpired());
	}

	/** Records what the controller tells its listeners. */
	private static final class Listener implements CommandListener {
		final List<DaemonCommand> replies = new ArrayList<DaemonCommand>();
		int pingsDone, deviceChanges;

		/**
		 * Sent commands are not recorded; only replies and counts are kept.
		 */
		public void onCommandSent(DaemonCommand cmd) {
		}

		public void onCommandReply(DaemonCommand cmd) {
			replies.add(cmd);
		}

		public void onPingDone() {
			pingsDone++;
		}

		public void onDeviceChanged() {
			deviceChanges++;
		}
	}
}
