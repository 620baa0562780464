package berserker.android.apps.blueputdroidlib;

import android.content.DialogInterface;

/**
 * Dialog button listener that just dismisses the dialog window, nothing else.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * A button click closes the dialog by itself, so onClick has no work to do.
     */
    final IMainActivity activity;

    /**
     * Constructor. Sharing the same instance of the main activity.
     */
    DismissDialogListener(IMainActivity a) {
        activity = a;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public final void onClick(DialogInterface dialog, int which) {
        // do nothing
    }

}
