/*
 * Click handler that asks the activity's daemon service for a status update, and does nothing when
 * there is no service.
 */
package berserker.android.apps.blueputdroidlib;

import android.os.RemoteException;
import android.view.View;

import berserker.android.corelib.CoreUtils;

final class SyncClickListener implements View.OnClickListener {
    final ISixaxisActivity activity;

    SyncClickListener(ISixaxisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            DaemonService service = this.activity.getService();
            if (service != null) {
                service.requestStatus();
            }
        } catch (RemoteException e) {
            // A remote call failure is shown to the user with the exception message instead of
            // being thrown.
            CoreUtils.showMessage(this.activity, e.getMessage(), false);
        }
    }
}
