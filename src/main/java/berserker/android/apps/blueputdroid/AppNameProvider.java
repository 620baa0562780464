/*
 * Reads the app_name string resource through whichever context is passed in.
 */
package berserker.android.apps.blueputdroid;

import android.content.Context;

public final class AppNameProvider {
	public static String getAppName(Context context) {
		return context.getResources().getString(R.string.app_name);
	}
}
