package berserker.android.apps.blueputdroidlib;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyEventSenderTest {
	private final AppHarness app = new AppHarness();

	@Before
	public void setUp() throws Exception {
		app.bond(AppHarness.ADDRESS, "Laptop");
		app.startService();
		app.startDaemon();
		app.connect(AppHarness.ADDRESS);
	}

	@After
	public void tearDown() throws Exception {
		app.tearDown();
	}

	/** Sends each {key code, down (1 or 0), modifiers} through the binder; answers the key reports the daemon took. */
	private List<String> send(int[]... keys) throws Exception {
		for (int[] key : keys) {
			app.binder.sendKey(key[0], key[1] == 1, key[2]);
		}
		AppHarness.pump(50);
		assertTrue(KeyboardScreenTest.allAnswered(app, "4"));
		return KeyboardScreenTest.sent(app, "4");
	}

	/** Job 12: shift and alt send nothing, apply to the next key only, and their release clears them. */
	@Test
	public void shiftAndAltApplyToTheNextKeyOnly() throws Exception {
		List<String> sent = send(new int[] {59, 1, 0}, new int[] {29, 1, 0}, new int[] {29, 1, 0},
				new int[] {57, 1, 0}, new int[] {36, 1, 0}, new int[] {36, 1, 0},
				new int[] {60, 1, 0}, new int[] {60, 0, 0}, new int[] {29, 1, 0});
		assertEquals(asList("4 2 4 1", "4 0 4 1", "4 0 100 1", "4 0 11 1", "4 0 4 1"), sent);
	}

	/** Job 12: the key's own modifier bits are OR-ed into the caller's bits, on press and release. */
	@Test
	public void keyModifierBitsAreOredIntoTheCallers() throws Exception {
		List<String> sent = send(new int[] {70, 1, 1}, new int[] {70, 0, 1},
				new int[] {59, 1, 0}, new int[] {71, 1, 4}, new int[] {7, 1, 0}, new int[] {59, 1, 0}, new int[] {7, 1, 0});
		assertEquals(asList("4 3 39 1", "4 3 39 0", "4 100 47 1", "4 0 39 1", "4 2 38 1"), sent);
	}

	/** Job 12: back, volume and menu keys send nothing and keep shift; an unknown key throws, is logged, sends nothing and uses shift up. */
	@Test
	public void droppedAndUnknownKeysSendNothing() throws Exception {
		long cursor = AppHarness.logCursor();
		List<String> sent = send(new int[] {59, 1, 0}, new int[] {4, 1, 0}, new int[] {24, 1, 0}, new int[] {25, 1, 0},
				new int[] {82, 1, 0}, new int[] {29, 1, 0}, new int[] {59, 1, 0}, new int[] {999, 1, 0}, new int[] {29, 1, 0});
		assertEquals(asList("4 2 4 1", "4 0 4 1"), sent);
		assertTrue(AppHarness.await(() -> AppHarness.log(cursor).contains("Unknown key 999"), 2000));
		assertThrows(UnknownKeyException.class, () -> app.service.getKeyboardHandler().handleKey(999, true, 0));
	}
}
