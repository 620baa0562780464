/*
 * Lets a subclass post, replace and remove its one status notification. Both calls use the same
 * fixed id, so each notify replaces the previous notification and cancel removes it.
 */
package berserker.android.corelib;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

/**
 * A service that shows one status notification of its own.
 */
public abstract class NotificationService extends Service {
	private static final int NOTIFICATION_ID = 1;

	protected final void showNotification(Notification notification) {
		getManager().notify(NOTIFICATION_ID, notification);
	}

	protected final void cancelNotification() {
		getManager().cancel(NOTIFICATION_ID);
	}

	private NotificationManager getManager() {
		return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
