/*
 * Click listener that toggles the activity's fnLatched flag on each click, then redraws the
 * modifier images.
 */
package berserker.android.apps.blueputdroidlib;

import android.view.View;

final class FnToggleListener implements View.OnClickListener {

    final IKeyboardActivity activity;

    FnToggleListener(IKeyboardActivity activity) {
        this.activity = activity;
    }

    /** {@inheritDoc} */
    public final void onClick(View view) {
        activity.fnLatched = !activity.fnLatched;
        // Runs after the flip so the images show the new latch state.
        activity.updateModifierImages();
    }
}
