/*
 * Opens the store page for the pro package by its package name when the upgrade row is chosen.
 */
package berserker.android.apps.blueputdroid;

import berserker.android.corelib.Utils;

final class OpenProAppRunnable implements Runnable {
	final MainActivity activity;
	
	OpenProAppRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Utils.openStorePage(activity, "berserker.android.apps.blueputdroidpro");
	}
}
