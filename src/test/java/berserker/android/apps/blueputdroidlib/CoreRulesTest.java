/*
 * Checks several rules of the shared pieces, with no daemon started: the log buffer's cursor,
 * typed settings that persist, how shell errors are reported, and a stop attempt with no pid file.
 */
package berserker.android.apps.blueputdroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.util.Log;

import berserker.android.corelib.CommandResult;
import berserker.android.corelib.LogBuffer;
import berserker.android.corelib.LogEntry;
import berserker.android.corelib.Shells;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

	/** Job 7: the log drawer reads all lines at first, then only the lines after its cursor. */
	@Test
	public void logCursorReturnsOnlyLaterLines() {
		LogBuffer log = LogBuffer.getInstance();
		log.append(Log.INFO, "first");
		// The cursor is the id of "first", the last entry so far, so a read from it returns only
		// what was appended afterwards.
		long cursor = AppHarness.logCursor();
		log.append(Log.ERROR, "second");
		log.append(Log.INFO, "third");

		List<LogEntry> all = new ArrayList<LogEntry>();
		log.collectSince(null, all);
		List<String> messages = new ArrayList<String>();
		for (LogEntry entry : all) {
			messages.add(entry.getMessage());
		}
		// The buffer is one process-wide instance that may already hold other tests' lines, so
		// only its last three are compared.
		assertEquals(Arrays.asList("first", "second", "third"), messages.subList(messages.size() - 3, messages.size()));
		assertEquals(Arrays.asList("second", "third"), AppHarness.log(cursor));
		// A cursor at the newest entry yields an empty list, not that entry again.
		assertEquals(Arrays.asList(), AppHarness.log(AppHarness.logCursor()));
	}

	/** Job 8: settings read their typed defaults, and a stored value is read back by new preferences. */
	@Test
	public void preferencesKeepTheirTypesAndStoredValues() {
		Context context = RuntimeEnvironment.getApplication();
		AppPreferences prefs = new AppPreferences(context);
		assertEquals(10, prefs.getMouseSpeed().getValue());
		assertEquals(false, prefs.getWakeLock().getValue());
		assertEquals(true, prefs.getAutoHideKeyboard().getValue());
		assertEquals("0", prefs.getLayoutType().getValue());

		prefs.getMouseSpeed().setValue(25);
		prefs.getWakeLock().setValue(true);
		prefs.getLayoutType().setValue("2");
		// A fresh instance on the same context reads back the three values just set, each with its
		// own type.
		AppPreferences reread = new AppPreferences(context);
		assertEquals(25, reread.getMouseSpeed().getValue());
		assertEquals(true, reread.getWakeLock().getValue());
		assertEquals("2", reread.getLayoutType().getValue());
	}

	/** Job 2: a failing shell command is not a success and names its error. */
	@Test
	public void failingShellCommandReportsItsError() {
		CommandResult silent = Shells.getUserShell().execute("exit 3");
		assertFalse(silent.isSuccess());
		// With nothing on stderr, the message falls back to naming the exit code.
		assertEquals("command failed with exit code 3", silent.getErrorMessage());

		CommandResult noisy = Shells.getUserShell().execute("echo no such daemon >&2; exit 1");
		assertFalse(noisy.isSuccess());
		// The stderr text becomes the message, without echo's trailing newline.
		assertEquals("no such daemon", noisy.getErrorMessage());
	}

	/** Jobs 2 and 9: stopping a daemon that left no pid file fails. */
	@Test
	public void stopWithoutPidFileFails() throws Exception {
		File dir = Files.createTempDirectory("daemon").toFile();
		// A new empty temporary directory holds no pid file, so both stop attempts fail, and
		// clearState does not change that.
		DaemonController daemon = new DaemonController(RuntimeEnvironment.getApplication(), dir.getPath());
		assertFalse(daemon.stopDaemon());
		daemon.clearState();
		assertFalse(daemon.stopDaemon());
	}
}
