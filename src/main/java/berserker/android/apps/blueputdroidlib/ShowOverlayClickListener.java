/*
 * Click listener that asks the keyboard activity to animate into the collapsed state;
 * HideOverlayClickListener passes false for the reverse.
 */
package berserker.android.apps.blueputdroidlib;

import android.view.View;

final class ShowOverlayClickListener implements View.OnClickListener {

    final IKeyboardActivity activity;

    ShowOverlayClickListener(IKeyboardActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public final void onClick(View v) {
        IKeyboardActivity.animateCollapsed(activity, true);
    }
}
