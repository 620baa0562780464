package berserker.android.apps.blueputdroidlib;

import android.app.Activity;

/**
 * Closes an activity; run on its UI thread.
 */
final class FinishActivityRunnable implements Runnable {
	final Activity activity;

	FinishActivityRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.finish();
	}
}
