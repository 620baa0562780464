/*
 * Rename dialog button handler: it copies the text field's current contents into the device item
 * as its name, then tells the main activity's device adapter that the list data changed.
 */
package berserker.android.apps.blueputdroidlib;

import android.content.DialogInterface;
import android.widget.EditText;

final class SaveNameDialogListener implements
        DialogInterface.OnClickListener {
    final IMainActivity activity;

    private final DeviceItem item;

    private final EditText input;

    /**
     * Constructor. Shares the same outer instance as the main activity.
     */
    SaveNameDialogListener(final IMainActivity a,
            final DeviceItem deviceItem, final EditText editText) {
        activity = a;
        item = deviceItem;
        input = editText;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public final void onClick(DialogInterface dialog, int which) {
        item.setName(input.getText().toString());
        // Without this notify, the list would keep showing the old name until it is redrawn for
        // some other reason.
        activity.deviceAdapter.notifyDataSetChanged();
    }

}
