/*
 * Finishes the main activity when its dialog is dismissed. Because tapping a list row dismisses an
 * AlertDialog, any chosen row also closes that screen.
 */
package berserker.android.apps.blueputdroid;

import android.content.DialogInterface;

final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
	final MainActivity activity;
	
	FinishOnDismissListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		activity.finish();
	}
}
