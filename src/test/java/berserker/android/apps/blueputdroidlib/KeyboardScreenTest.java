/*
 * Drives the keyboard screen under Robolectric against a running service and daemon, then checks
 * what reached the daemon and what the views show. Each test calls open, which saves the layout
 * type, bonds and connects the device and only then builds the screen, so the activity sees its
 * preferences already written. Touches and key events go straight to views, the main looper is
 * idled for timed work, and sent and allAnswered read the commands recorded in app.events;
 * KeyEventSenderTest reuses those two helpers. DrawnCanvas records what the touchpad draws, and
 * DeadBinder makes every call to the service fail.
 */
package berserker.android.apps.blueputdroidlib;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import berserker.android.apps.blueputdroid.KeyboardActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KeyboardScreenTest {
	/**
	 * Each test gets its own harness, since JUnit builds a new test object for every test method.
	 */
	private final AppHarness app = new AppHarness();
	/**
	 * Set only by open; the tests that pause, resume or destroy the screen go through this
	 * controller, so they must call open first.
	 */
	private ActivityController<KeyboardActivity> screen;

	@After
	public void tearDown() throws Exception {
		app.tearDown();
	}

	/**
	 * The preference file the tests write layout_type, auto_hide_keyboard and wake_lock into;
	 * commit returns only once the write is done, so the next step already sees the value.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
	}

	/** The commands of a kind the service sent, in order and without their ids, e.g. "5 1 0 0 0". */
	static List<String> sent(AppHarness app, String kind) {
		List<String> found = new ArrayList<String>();
		// Holding app.events while walking the list keeps the iteration from overlapping any
		// writer that locks the same object.
		synchronized (app.events) {
			for (DaemonCommand cmd : app.events.sent) {
				// trim drops leading and trailing blanks before the first token is cut off.
				String text = cmd.toCommandString().trim();
				if (cmd.getCommand().equals(kind)) {
					// Drops everything up to and including the first space, the id: a text "7 5 1
					// 0 0 0" of kind "5" becomes "5 1 0 0 0". With no space, indexOf gives -1 and
					// the whole text is kept.
					found.add(text.substring(text.indexOf(' ') + 1));
				}
			}
		}
		return found;
	}

	/** Waits until the daemon has answered every sent command of a kind as done. */
	static boolean allAnswered(AppHarness app, String kind) throws InterruptedException {
		// Polls for up to 4000 ms until the number of answered replies of the kind equals the
		// number of sent commands of that kind; with nothing sent both are 0 and it holds at once.
		// The sent count is read again on each poll, outside the lock, so commands sent while
		// waiting raise the target.
		return AppHarness.await(() -> {
			int done = 0;
			synchronized (app.events) {
				for (DaemonCommand cmd : app.events.replies) {
					// A reply counts only if its kind matches and isAnswered is true, so a reply
					// the daemon left unanswered keeps the counts apart.
					done += cmd.getCommand().equals(kind) && cmd.isAnswered() ? 1 : 0;
				}
			}
			return done == sent(app, kind).size();
		}, 4000);
	}

	/** Runs the daemon connected to the device and opens the keyboard screen with the layout type. */
	private IKeyboardActivity open(String layoutType) throws Exception {
		// Saved before the activity is built. As the tests use it, "0" shows the touchpad with the
		// custom keyboard hidden, "1" the touchpad with the custom keyboard, and "2" the fallback
		// view with the image keys.
		prefs().edit().putString("layout_type", layoutType).commit();
		// Bond, service, daemon and connection come in this order, so the screen opens on a device
		// that is already connected.
		app.bond(AppHarness.ADDRESS, "Laptop");
		app.startService();
		app.startDaemon();
		app.connect(AppHarness.ADDRESS);
		// setup runs create, start and resume and makes the activity visible;
		// windowFocusChanged(true) then reports window focus, as a shown screen would have.
		screen = Robolectric.buildActivity(KeyboardActivity.class).setup().windowFocusChanged(true);
		AppHarness.pump(50);
		return screen.get();
	}

	private static void touch(View view, int action, float x, float y) {
		// Down time and event time are both the current uptime; the last argument is metaState 0,
		// so no modifier key state rides on the event.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private static void type(View view, int keyCode) {
		// A down then an up, the pair a real key press gives; the tests expect one report for
		// each, with last field 1 and then 0.
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	private static int resId(ImageView view) {
		// The resource id the drawable was created from, as Robolectric's shadow records it, so
		// images compare as resource ids.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static void idle(long millis) {
		// Runs the main-looper tasks due within the given time while advancing its clock; idle(0)
		// runs only what is due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Job 11: a tap is a click sent 25 ms after its press; a trail follows the finger; a long press shows the held button. */
	@Test
	public void touchpadTapClicksAndLongPressShowsTheButton() throws Exception {
		MouseView pad = (MouseView) open("0").findViewById(ViewIds.mouseView);
		touch(pad, MotionEvent.ACTION_DOWN, 100, 100);
		touch(pad, MotionEvent.ACTION_UP, 100, 100);
		// idle(0) runs only what is already due: the down and up have sent two "5" commands, but
		// the one due 25 ms after the press has not gone out yet.
		idle(0);
		assertEquals(asList("5 0 0 0 0", "5 1 0 0 0"), sent(app, "5"));
		// Another 25 ms of looper time releases the delayed third command.
		idle(25);
		assertEquals(asList("5 0 0 0 0", "5 1 0 0 0", "5 0 0 0 0"), sent(app, "5"));
		assertTrue(allAnswered(app, "5"));
		// Redrawing onto a DrawnCanvas reads the last rect colour: opaque black while no button is
		// held.
		assertEquals(0xff000000, drawn(pad).background);

		touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
		// A long press after the down turns the pad opaque red, and it stays red while the finger
		// moves.
		pad.performLongClick();
		assertEquals(0xffff0000, drawn(pad).background);
		touch(pad, MotionEvent.ACTION_MOVE, 60, 10);
		assertEquals(0xffff0000, drawn(pad).background);
		// The move from (10,10) to (60,10) is drawn as the trail line "10,10-60,10".
		assertTrue(drawn(pad).lines.contains("10,10-60,10"));
	}

	private static DrawnCanvas drawn(MouseView view) {
		// A fresh recording canvas for each call, so it holds only what this one onDraw paints.
		DrawnCanvas canvas = new DrawnCanvas();
		view.onDraw(canvas);
		return canvas;
	}

	/** Job 12: hardware and soft keyboard keys on the touchpad carry the latched ctrl, alt and fn bits, whose buttons switch images; unknown keys send nothing. */
	@Test
	public void keysCarryTheLatchedModifiers() throws Exception {
		IKeyboardActivity activity = open("0");
		View pad = activity.findViewById(ViewIds.mouseView);
		ImageView ctrl = (ImageView) activity.findViewById(ViewIds.ctrlButton);
		ImageView alt = (ImageView) activity.findViewById(ViewIds.altButton);
		ImageView fn = (ImageView) activity.findViewById(ViewIds.fnButton);
		// With nothing latched, A goes out as "4 0 4 1" and "4 0 4 0": the second field holds the
		// modifier bits, the third the code sent, and the last is 1 for down and 0 for up.
		type(pad, KeyEvent.KEYCODE_A);
		ctrl.performClick();
		// Text committed through the pad's input connection is sent as a key too, here with the
		// latched ctrl bits, as "4 2 5 1" and "4 2 5 0".
		pad.onCreateInputConnection(new EditorInfo()).commitText("b", 1);
		idle(0);
		// ctrl still shows on after the key was sent, so the latch holds across keys, unlike shift
		// in KeyEventSenderTest, which clears after one key.
		assertEquals(asList(AppResources.ctrlOn, AppResources.altOff, AppResources.fnOff), asList(resId(ctrl), resId(alt), resId(fn)));
		alt.performClick();
		fn.performClick();
		assertEquals(asList(AppResources.ctrlOn, AppResources.altOn, AppResources.fnOn), asList(resId(ctrl), resId(alt), resId(fn)));
		// F1 adds no report to the expected list below, so with fn latched it sends nothing.
		type(pad, KeyEvent.KEYCODE_F1);
		// With ctrl, alt and fn all on, A carries bits 7; once ctrl is clicked off they drop to 5,
		// so ctrl stands for 2 of them.
		type(pad, KeyEvent.KEYCODE_A);
		ctrl.performClick();
		type(pad, KeyEvent.KEYCODE_A);
		assertEquals(AppResources.ctrlOff, resId(ctrl));
		AppHarness.pump(50);
		assertEquals(asList("4 0 4 1", "4 0 4 0", "4 2 5 1", "4 2 5 0", "4 7 4 1", "4 7 4 0", "4 5 4 1", "4 5 4 0"), sent(app, "4"));
		assertTrue(allAnswered(app, "4"));
	}

	/** Job 12: when the service's binder has died, the key's release shows that it could not be sent. */
	@Test
	public void failedSendShowsMessageOnKeyUp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Binding to DaemonService now yields a DeadBinder, so every transaction the screen makes
		// on the service throws DeadObjectException.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(context, berserker.android.apps.blueputdroid.DaemonService.class), new DeadBinder());
		// The screen is built without open, so no daemon runs and no device is connected here.
		View pad = Robolectric.buildActivity(KeyboardActivity.class).setup().get().findViewById(ViewIds.mouseView);
		pad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		// No toast at key down; the failure shows only once the key is released.
		assertNull(ShadowToast.getTextOfLatestToast());
		pad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		assertEquals("The key could not be sent", ShadowToast.getTextOfLatestToast());
	}

	/** Job 13: a key of the custom keyboard sends key down on press and key up on release. */
	@Test
	public void customKeyboardKeySendsDownAndUp() throws Exception {
		CustomKeyboardView keyboard = (CustomKeyboardView) open("1").findViewById(ViewIds.keyboardView);
		Keyboard.Key key = keyboard.getKeyboard().getKeys().get(0);
		// The centre of the first key in view coordinates, shifted by the padding: for padding 0
		// and a key at x 0 with width 80, x is 40.
		float x = keyboard.getPaddingLeft() + key.x + key.width / 2f;
		float y = keyboard.getPaddingTop() + key.y + key.height / 2f;
		touch(keyboard, MotionEvent.ACTION_DOWN, x, y);
		AppHarness.pump(50);
		// The press alone sends the down report; the release adds the matching up report with last
		// field 0.
		assertEquals(asList("4 0 30 1"), sent(app, "4"));
		touch(keyboard, MotionEvent.ACTION_UP, x, y);
		AppHarness.pump(50);
		assertEquals(asList("4 0 30 1", "4 0 30 0"), sent(app, "4"));
		assertTrue(allAnswered(app, "4"));
	}

	/** Job 14: each image key sends down and up and swaps its pressed image; the arrows also light the indicator. */
	@Test
	public void imageKeysSendAndSwapTheirImages() throws Exception {
		IKeyboardActivity activity = open("2");
		ImageView indicator = (ImageView) activity.findViewById(ViewIds.indicatorImage);
		// Each row: view id, code expected in the report, normal image, pressed image and
		// indicator image while pressed; only the four arrows light a direction, the other keys
		// keep the indicator at dpadCenter.
		int[][] keys = {
			{ViewIds.dpadUpKey, 82, AppResources.dpadUpKeyImage, AppResources.dpadUpKeyPressedImage, AppResources.dpadUpKeyIndicator},
			{ViewIds.dpadLeftKey, 80, AppResources.dpadLeftKeyImage, AppResources.dpadLeftKeyPressedImage, AppResources.dpadLeftKeyIndicator},
			{ViewIds.dpadRightKey, 79, AppResources.dpadRightKeyImage, AppResources.dpadRightKeyPressedImage, AppResources.dpadRightKeyIndicator},
			{ViewIds.dpadDownKey, 81, AppResources.dpadDownKeyImage, AppResources.dpadDownKeyPressedImage, AppResources.dpadDownKeyIndicator},
			{ViewIds.triangleKey, 58, AppResources.triangleKeyImage, AppResources.triangleKeyPressedImage, AppResources.dpadCenter},
			{ViewIds.squareKey, 59, AppResources.squareKeyImage, AppResources.squareKeyPressedImage, AppResources.dpadCenter},
			{ViewIds.selectKey, 41, AppResources.selectKeyImage, AppResources.selectKeyPressedImage, AppResources.dpadCenter},
			{ViewIds.startKey, 40, AppResources.startKeyImage, AppResources.startKeyPressedImage, AppResources.dpadCenter},
			{ViewIds.circleKey, 60, AppResources.circleKeyImage, AppResources.circleKeyPressedImage, AppResources.dpadCenter},
			{ViewIds.crossKey, 61, AppResources.crossKeyImage, AppResources.crossKeyPressedImage, AppResources.dpadCenter}};
		List<String> expected = new ArrayList<String>();
		for (int[] key : keys) {
			ImageView image = (ImageView) activity.findViewById(key[0]);
			touch(image, MotionEvent.ACTION_DOWN, 1, 1);
			// While pressed, the key shows its pressed image and the indicator the row's image.
			assertEquals(asList(key[3], key[4]), asList(resId(image), resId(indicator)));
			touch(image, MotionEvent.ACTION_UP, 1, 1);
			// On release both go back: the key to its normal image, the indicator to dpadCenter.
			assertEquals(asList(key[2], AppResources.dpadCenter), asList(resId(image), resId(indicator)));
			// Reports are only gathered here and compared once at the end, after pumping.
			expected.addAll(asList("4 0 " + key[1] + " 1", "4 0 " + key[1] + " 0"));
		}
		// A cancelled touch releases the key as an up does.
		ImageView first = (ImageView) activity.findViewById(keys[0][0]);
		touch(first, MotionEvent.ACTION_DOWN, 1, 1);
		touch(first, MotionEvent.ACTION_CANCEL, 1, 1);
		assertEquals(asList(keys[0][2], AppResources.dpadCenter), asList(resId(first), resId(indicator)));
		// The cancel sends the same up report a release would, for code 82 of the first row.
		expected.addAll(asList("4 0 82 1", "4 0 82 0"));
		AppHarness.pump(50);
		assertEquals(expected, sent(app, "4"));
		assertTrue(allAnswered(app, "4"));
	}

	private static int icon(ViewGroup rows, int row) {
		// Each row is a TextView, and index 0 of getCompoundDrawables is its left drawable, whose
		// resource tells whether that layout is checked.
		return shadowOf(((TextView) rows.getChildAt(row)).getCompoundDrawables()[0]).getCreatedFromResId();
	}

	/** Job 15: the chooser lists the three layouts, the current one marked; a choice switches the screen 200 ms later. */
	@Test
	public void chooserSwitchesTheLayout() throws Exception {
		IKeyboardActivity activity = open("0");
		View pad = activity.findViewById(ViewIds.mouseView);
		View keyboard = activity.findViewById(ViewIds.keyboardView);
		View fallback = activity.findViewById(ViewIds.fallbackView);
		activity.findViewById(ViewIds.keyboardChooserButton).performClick();
		// The chooser button shows a PopupWindow, read back as the latest one the application
		// shadow recorded.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ViewGroup rows = (ViewGroup) popup.getContentView();
		assertEquals(3, rows.getChildCount());
		// Layout "0" is current, so only row 0 carries menuChecked.
		assertEquals(asList(AppResources.menuChecked, AppResources.menuUnchecked, AppResources.menuUnchecked), asList(icon(rows, 0), icon(rows, 1), icon(rows, 2)));
		rows.getChildAt(1).performClick();
		// The choice closes the popup at once; the switch itself waits for looper time.
		assertFalse(popup.isShowing());
		// At 199 ms the keyboard is still hidden and at 200 ms the layout "1" views show, so the
		// switch runs exactly 200 ms after the choice.
		idle(199);
		assertEquals(View.GONE, keyboard.getVisibility());
		idle(1);
		assertEquals(asList(View.VISIBLE, View.VISIBLE, View.GONE), asList(pad.getVisibility(), keyboard.getVisibility(), fallback.getVisibility()));

		activity.findViewById(ViewIds.keyboardChooserButton).performClick();
		rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// The check mark now follows the saved choice, row 1.
		assertEquals(asList(AppResources.menuUnchecked, AppResources.menuChecked, AppResources.menuUnchecked), asList(icon(rows, 0), icon(rows, 1), icon(rows, 2)));
		rows.getChildAt(2).performClick();
		idle(200);
		// Row 2 hides the touchpad and the keyboard and shows the fallback view.
		assertEquals(asList(View.GONE, View.GONE, View.VISIBLE), asList(pad.getVisibility(), keyboard.getVisibility(), fallback.getVisibility()));
	}

	/** Job 16: collapse slides the toolbar's header in and hides its content; expand slides it out and shows the content. */
	@Test
	public void panelButtonsAnimateTheToolbar() throws Exception {
		IKeyboardActivity activity = open("0");
		View header = activity.findViewById(ViewIds.slidingPanel);
		View content = activity.findViewById(ViewIds.shownPanel);
		View separator = activity.findViewById(ViewIds.hiddenPanel);
		assertEquals(View.GONE, header.getVisibility());
		activity.findViewById(ViewIds.showOverlayButton).performClick();
		// Collapse shows the header at once and starts a TranslateAnimation on it; the content and
		// the separator are hidden only after 500 ms of pumping.
		assertTrue(shadowOf(header).getAnimations().get(0) instanceof TranslateAnimation);
		assertEquals(View.VISIBLE, header.getVisibility());
		AppHarness.pump(500);
		assertEquals(asList(View.GONE, View.GONE), asList(content.getVisibility(), separator.getVisibility()));

		activity.findViewById(ViewIds.hideOverlayButton).performClick();
		// Expand starts a second animation on the header; only after pumping is the header hidden
		// and the content and separator shown again.
		assertEquals(2, shadowOf(header).getAnimations().size());
		AppHarness.pump(500);
		assertEquals(asList(View.GONE, View.VISIBLE, View.VISIBLE), asList(header.getVisibility(), content.getVisibility(), separator.getVisibility()));
	}

	/** Job 17: Toggle keyboard is hidden for layout "2" and hides the custom keyboard for "1"; Toggle panel hides and shows the toolbar. */
	@Test
	public void menuTogglesTheKeyboardAndThePanel() throws Exception {
		IKeyboardActivity activity = open("2");
		Menu menu = new RoboMenu(activity);
		// Created and then prepared, in the order the framework uses; prepare decides whether item
		// 1 shows.
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		assertEquals("Toggle keyboard", menu.findItem(1).getTitle().toString());
		assertFalse(menu.findItem(1).isVisible());
		prefs().edit().putString("layout_type", "1").commit();
		// Prepared again after the saved type changes, so item 1's visibility is decided on each
		// prepare, not only at create.
		activity.onPrepareOptionsMenu(menu);
		assertTrue(menu.findItem(1).isVisible());
		shadowOf(activity).clickMenuItem(1);
		assertEquals(View.GONE, activity.findViewById(ViewIds.keyboardView).getVisibility());

		View toolbar = activity.findViewById(ViewIds.extraPanel);
		assertEquals("Toggle panel", menu.findItem(2).getTitle().toString());
		// Item 2 flips extraPanel between GONE and VISIBLE on each click.
		shadowOf(activity).clickMenuItem(2);
		assertEquals(View.GONE, toolbar.getVisibility());
		shadowOf(activity).clickMenuItem(2);
		assertEquals(View.VISIBLE, toolbar.getVisibility());
	}

	/** Job 18: with auto-hide on, a touch down hides the custom keyboard and the touch up brings it back; off, it stays. */
	@Test
	public void autoHideHidesTheKeyboardWhileTouching() throws Exception {
		prefs().edit().putBoolean("auto_hide_keyboard", true).commit();
		IKeyboardActivity activity = open("1");
		View pad = activity.findViewById(ViewIds.mouseView);
		View keyboard = activity.findViewById(ViewIds.keyboardView);
		// On the touchpad, a down hides the custom keyboard and the matching up shows it again.
		touch(pad, MotionEvent.ACTION_DOWN, 50, 50);
		assertEquals(View.GONE, keyboard.getVisibility());
		touch(pad, MotionEvent.ACTION_UP, 50, 50);
		assertEquals(View.VISIBLE, keyboard.getVisibility());

		// Turned off while the screen is open, the setting already applies at the next touch, so
		// it is read as touches arrive, not only at open.
		prefs().edit().putBoolean("auto_hide_keyboard", false).commit();
		touch(pad, MotionEvent.ACTION_DOWN, 50, 50);
		assertEquals(View.VISIBLE, keyboard.getVisibility());
	}

	/** Job 19: with the setting on, a wake lock is held while the screen is resumed; pause or turning it off releases it. */
	@Test
	public void wakeLockIsHeldWhileShown() throws Exception {
		prefs().edit().putBoolean("wake_lock", true).commit();
		open("0");
		// Robolectric keeps the last wake lock created, which is the one the screen took.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		screen.pause();
		assertFalse(lock.isHeld());
		screen.resume();
		assertTrue(lock.isHeld());
		// Turning the setting off releases the lock at once, while the screen is still resumed.
		prefs().edit().putBoolean("wake_lock", false).commit();
		assertFalse(lock.isHeld());
	}

	/** The keyboard screen closes when the daemon stops. */
	@Test
	public void screenClosesWhenTheDaemonStops() throws Exception {
		IKeyboardActivity activity = open("0");
		// Stopping the daemon through the binder makes the screen finish on its own within 5 s.
		app.binder.stop();
		assertTrue(AppHarness.await(activity::isFinishing, 5000));

		// The destroyed screen's touchpad redraws no more.
		View pad = activity.findViewById(ViewIds.mouseView);
		screen.pause().stop().destroy();
		// The flag is cleared after destroy so only later invalidations count; 200 ms of looper
		// time brings none.
		shadowOf(pad).clearWasInvalidated();
		idle(200);
		assertFalse(shadowOf(pad).wasInvalidated());
	}

	/** A canvas that keeps the background colour and the trail lines drawn on it. */
	static final class DrawnCanvas extends Canvas {
		int background;
		final List<String> lines = new ArrayList<String>();

		@Override
		public void drawRect(float left, float top, float right, float bottom, Paint paint) {
			// Each drawRect overwrites the field, so it holds the colour of the last rect drawn in
			// the pass.
			background = paint.getColor();
		}

		@Override
		public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
			// Coordinates are cut to ints and written "x1,y1-x2,y2", e.g. 10.0,10.0 to 60.0,10.0
			// gives "10,10-60,10".
			lines.add((int) x1 + "," + (int) y1 + "-" + (int) x2 + "," + (int) y2);
		}
	}

	/** The binder of a service whose process has died: every call fails as Android's proxies then fail. */
	static final class DeadBinder extends Binder {
		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Throws whatever the transaction code, so every call a client makes through this
			// binder fails.
			throw new DeadObjectException("service gone");
		}
	}
}
