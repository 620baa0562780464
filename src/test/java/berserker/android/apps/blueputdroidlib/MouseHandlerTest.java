package berserker.android.apps.blueputdroidlib;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MouseHandlerTest {
	private final AppHarness app = new AppHarness();

	@After
	public void tearDown() throws Exception {
		app.tearDown();
	}

	/** Runs the daemon connected to the device, with the given mouse speed setting. */
	private void start(int mouseSpeed) throws Exception {
		KeyboardScreenTest.prefs().edit().putInt("mouse_speed", mouseSpeed).commit();
		app.bond(AppHarness.ADDRESS, "Laptop");
		app.startService();
		app.startDaemon();
		app.connect(AppHarness.ADDRESS);
	}

	/** The mouse reports the daemon took, once all sent ones are answered. */
	private List<String> reports() throws Exception {
		AppHarness.pump(100);
		assertTrue(KeyboardScreenTest.allAnswered(app, "5"));
		return KeyboardScreenTest.sent(app, "5");
	}

	/** Job 11: a moved touch sends its moves scaled by the speed setting and truncated, and no click. */
	@Test
	public void movedTouchSendsScaledMovesAndNoClick() throws Exception {
		start(20);
		app.binder.sendTouch(0, 100, 100);
		app.binder.sendTouch(2, 100, 100);
		app.binder.sendTouch(2, 110.9f, 95);
		app.binder.sendTouch(1, 110.9f, 95);
		assertEquals(asList("5 0 0 0 0", "5 0 21 -10 0", "5 0 0 0 0"), reports());
	}

	/** Job 11: with a second finger down, the tap clicks button 2; the second finger's release is not handled. */
	@Test
	public void secondFingerClicksButtonTwo() throws Exception {
		start(10);
		app.binder.sendTouch(0, 50, 50);
		app.binder.sendTouch(261, 50, 50);
		app.binder.sendTouch(262, 50, 50);
		app.binder.sendTouch(1, 50, 50);
		assertEquals(asList("5 0 0 0 0", "5 0 0 0 0", "5 2 0 0 0", "5 0 0 0 0"), reports());
	}

	/** Job 11: a long press on an unmoved touch holds button 1 through the next moves, released without a click; after a move it sends nothing; a cancelled touch releases the held button without a click. */
	@Test
	public void longPressOnAnUnmovedTouchHoldsButtonOne() throws Exception {
		start(10);
		app.binder.sendTouch(0, 10, 10);
		assertEquals(1, app.binder.longPress());
		assertEquals(1, app.binder.sendTouch(2, 40, 10));
		assertEquals(0, app.binder.sendTouch(1, 40, 10));
		app.binder.sendTouch(0, 10, 10);
		app.binder.sendTouch(2, 40, 10);
		assertEquals(0, app.binder.longPress());
		app.binder.sendTouch(1, 40, 10);
		app.binder.sendTouch(0, 10, 10);
		assertEquals(1, app.binder.longPress());
		assertEquals(0, app.binder.sendTouch(3, 10, 10));
		assertEquals(asList("5 0 0 0 0", "5 1 0 0 0", "5 1 30 0 0", "5 0 0 0 0", "5 0 0 0 0", "5 0 30 0 0",
				"5 0 0 0 0", "5 0 0 0 0", "5 1 0 0 0", "5 0 0 0 0"), reports());
	}
}
