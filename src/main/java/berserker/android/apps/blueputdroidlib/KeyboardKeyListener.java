package berserker.android.apps.blueputdroidlib;

import android.view.KeyEvent;
import android.view.View;

final class KeyboardKeyListener implements View.OnKeyListener {
    final IKeyboardActivity activity;

    /**
     * Constructor. Shares the same outer instance as the keyboard activity.
     */
    KeyboardKeyListener(final IKeyboardActivity a) {
        activity = a;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnKeyListener#onKey(android.view.View, int, android.view.KeyEvent)
     */
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Every key event is forwarded to the activity through forwardKeyEvent.
        IKeyboardActivity.forwardKeyEvent(activity, event);

        // False leaves the key unconsumed, so the view still handles it.
        return false;
    }
}
