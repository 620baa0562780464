package berserker.android.apps.blueputdroidlib;

import android.view.View;

final class CtrlToggleListener implements View.OnClickListener {
    final IKeyboardActivity activity;

    /**
     * Constructor. Shares the same outer instance as the keyboard activity.
     */
    CtrlToggleListener(final IKeyboardActivity a) {
        activity = a;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public final void onClick(View view) {
        // Flips ctrlLatched, then redraws the modifier images so they show the new state.
        activity.ctrlLatched = !activity.ctrlLatched;
        activity.updateModifierImages();
    }
}
