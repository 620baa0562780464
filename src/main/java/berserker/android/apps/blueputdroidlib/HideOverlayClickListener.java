package berserker.android.apps.blueputdroidlib;

import android.view.View;

final class HideOverlayClickListener implements View.OnClickListener {
    final IKeyboardActivity activity;

    /**
     * Constructor. Shares the same outer instance as the keyboard activity.
     */
    HideOverlayClickListener(final IKeyboardActivity a) {
        activity = a;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public final void onClick(View v) {
        // False hides the overlay; ShowOverlayClickListener makes the same call with true.
        IKeyboardActivity.animateCollapsed(activity, false);
    }
}
