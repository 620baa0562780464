/*
 * Long-press listener for the mouse area: it asks the activity for the long press button state
 * and, unless that is -1, sets it on the mouse view and redraws.
 */
package berserker.android.apps.blueputdroidlib;

import android.view.View;

final class MouseLongPressListener implements View.OnLongClickListener {
    final IKeyboardActivity activity;

    /**
     * Constructor. Shares the same outer instance as the keyboard activity.
     */
    MouseLongPressListener(final IKeyboardActivity a) {
        activity = a;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnLongClickListener#onLongClick(android.view.View)
     */
    public final boolean onLongClick(View v) {
        int buttons = activity.longPress();
        if (buttons != -1) {
            activity.mouseView.setActiveMouseButton(buttons);
            activity.mouseView.invalidate();
        }

        // Returning false leaves the long click unconsumed.
        return false;
    }
}
