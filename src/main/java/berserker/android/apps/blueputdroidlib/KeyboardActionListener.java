package berserker.android.apps.blueputdroidlib;

import android.inputmethodservice.KeyboardView;

/**
 * Turns presses and releases on the keyboard view into key down and key up events. onKey, onText
 * and the swipe callbacks are ignored, so each key is sent only through onPress and onRelease.
 */
final class KeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
    final IKeyboardActivity activity;

    /**
     * Constructor. Shares the same outer instance as the keyboard activity.
     */
    KeyboardActionListener(final IKeyboardActivity a) {
        activity = a;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.inputmethodservice.KeyboardView.OnKeyboardActionListener#onKey(int, int[])
     */
    public final void onKey(int primaryCode, int[] keyCodes) {
    }

    /*
     * (non-Javadoc)
     * @see android.inputmethodservice.KeyboardView.OnKeyboardActionListener#onPress(int)
     * - keyDown event
     */
    public final void onPress(int primaryCode) {
        // True marks key down.
        IKeyboardActivity.forwardKey(activity, primaryCode, true);
    }

    /*
     * (non-Javadoc)
     * @see android.inputmethodservice.KeyboardView.OnKeyboardActionListener#onRelease(int)
     * - keyUp event
     */
    public final void onRelease(int primaryCode) {
        // False marks key up, and is sent for the same code as the matching press.
        IKeyboardActivity.forwardKey(activity, primaryCode, false);
    }

    /*
     * (non-Javadoc)
     * @see android.inputmethodservice.KeyboardView.OnKeyboardActionListener#onText(java.lang.CharSequence)
     */
    public final void onText(CharSequence text) {
    }

    /* (non-Javadoc)
     * @see android.inputmethodservice.KeyboardView.OnKeyboardActionListener#swipeDown()
     */
    public final void swipeDown() {
        // ignore the event
    }

    /* (non-Javadoc)
     * @see android.inputmethodservice.KeyboardView.OnKeyboardActionListener#swipeLeft()
     */
    public final void swipeLeft() {
        // ignore the event
    }

    /* (non-Javadoc)
     * @see android.inputmethodservice.KeyboardView.OnKeyboardActionListener#swipeRight()
     */
    public final void swipeRight() {
        // ignore the event
    }

    /* (non-Javadoc)
     * @see android.inputmethodservice.KeyboardView.OnKeyboardActionListener#swipeUp()
     */
    public final void swipeUp() {
        // ignore the event
    }
}
