/*
 * Static helpers for toasts, the external storage state and the default display. All four toast
 * helpers end in the String overload of showMessage.
 */
package berserker.android.corelib;

import android.content.Context;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Toasts, external storage state and the display.
 */
public final class CoreUtils {
	private CoreUtils() {
	}

	/** A short toast of a string resource. */
	public static void showToast(Context context, int resId) {
		showMessage(context, resId, false);
	}

	/** A short toast of a text. */
	public static void showToastText(Context context, String text) {
		showMessage(context, text, false);
	}

	public static void showMessage(Context context, int resId, boolean longDuration) {
		// The id is resolved to text here, so an unknown id throws before any toast is made.
		showMessage(context, context.getString(resId), longDuration);
	}

	public static void showMessage(Context context, String text, boolean longDuration) {
		Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static boolean isExternalStorageWritable() {
		// Only MEDIA_MOUNTED counts, so a read-only mount gives false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static Display getDisplay(Context context) {
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	}
}
