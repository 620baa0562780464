/*
 * Handles the default keyboard entry of the layout chooser popup: it closes that popup, then asks
 * the keyboard activity, reached through the chooser listener, to switch to layout id "0".
 */
package berserker.android.apps.blueputdroidlib;

import android.view.View;

import berserker.android.popup.ActionPopup;

final class DefaultKeyboardItemListener implements View.OnClickListener {
    final KeyboardChooserClickListener parent;
    private final ActionPopup dialog;

    /**
     * Constructor. Keeps the chooser listener and its popup.
     */
    DefaultKeyboardItemListener(final KeyboardChooserClickListener parentInstance,
            final ActionPopup dialogInstance) {
        parent = parentInstance;
        dialog = dialogInstance;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public final void onClick(View v) {
        dialog.dismiss();
        // The id must match the "0" that KeyboardChooserClickListener checks against
        // getLayoutType() to mark this entry as checked.
        IKeyboardActivity.scheduleLayoutChange(parent.activity, "0");
    }
}
