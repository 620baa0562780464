/*
 * Keeps both keyboard panels in step with the collapse animation by reading the activity's
 * collapsed flag. When collapsing, it hides the panels as the animation starts; when expanding, it
 * shows them only after the animation ends.
 */
package berserker.android.apps.blueputdroidlib;

import android.view.View;
import android.view.animation.Animation;

final class KeyboardAnimationListener implements Animation.AnimationListener {
    final IKeyboardActivity activity;

    /**
     * Constructor. Shares an instance with the keyboard activity.
     */
    KeyboardAnimationListener(final IKeyboardActivity a) {
        activity = a;
    }

    /** {@inheritDoc} */
    public final void onAnimationEnd(Animation animation) {
        // The flag must already hold the target state when the animation starts, because both
        // callbacks read it.
        if (!activity.collapsed) {
            activity.shownPanel.setVisibility(View.VISIBLE);
            activity.hiddenPanel.setVisibility(View.VISIBLE);
        }
    }

    /** {@inheritDoc} */
    public final void onAnimationRepeat(Animation animation) {
    }

    /** {@inheritDoc} */
    public final void onAnimationStart(Animation animation) {
        if (activity.collapsed) {
            activity.shownPanel.setVisibility(View.GONE);
            activity.hiddenPanel.setVisibility(View.GONE);
        }
    }
}
