/*
 * Click listener that flips the keyboard activity's Alt latch, then redraws the modifier images so
 * they match the new latch state.
 */
package berserker.android.apps.blueputdroidlib;

import android.view.View;

final class AltToggleListener implements View.OnClickListener {

    final IKeyboardActivity activity;

    AltToggleListener(IKeyboardActivity activity) {
        this.activity = activity;
    }

    /** {@inheritDoc} */
    public final void onClick(View view) {
        activity.altLatched = !activity.altLatched;
        activity.updateModifierImages();
    }
}
