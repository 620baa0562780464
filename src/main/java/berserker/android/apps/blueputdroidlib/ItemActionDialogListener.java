package berserker.android.apps.blueputdroidlib;

import android.content.DialogInterface;

/**
 * Class to handle actions performed from the item actions dialog.
 */
final class ItemActionDialogListener implements
        DialogInterface.OnClickListener {
    final IMainActivity activity;

    private final boolean enabled;

    private final DeviceItem item;

    /**
     * Constructor. Shares the same outer instance as the main activity.
     */
    ItemActionDialogListener(final IMainActivity a,
            final boolean b, final DeviceItem deviceItem) {
        activity = a;
        enabled = b;
        item = deviceItem;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public final void onClick(DialogInterface dialog, int which) {
        // which is the index of the chosen entry; indexes above 2 do nothing.
        switch (which) {
            case 0:
                // Entry 0 depends on enabled: openConnectedScreen when true, otherwise connectTo with the
                // device address.
                if (enabled)
                    activity.openConnectedScreen();
                else
                    IMainActivity.connectTo(activity, item.getAddress());
                break;
            case 1:
                IMainActivity.toggleDeviceMark(activity, item);
                break;
            case 2:
                IMainActivity.showRenameDialog(activity, item);
                break;
        }
    }
}
