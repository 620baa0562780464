package berserker.android.corelib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.Preference;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream copy, path resolution, store page, shutdown and the settings' link and info entries.
 */
public final class Utils {
	private Utils() {
	}

	/** Copies the stream to the file through the given buffer; the stream is left open. */
	public static void copyToFile(InputStream in, String path, byte[] buffer) throws IOException {
		OutputStream out = new FileOutputStream(path);
		try {
			IOUtils.copyLarge(in, out, buffer);
		} finally {
			out.close();
		}
	}

	/** The real path, links resolved. */
	public static String resolvePath(String path) throws IOException {
		return new File(path).getCanonicalPath();
	}

	/** Opens the store's page of the package. */
	public static void openStorePage(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Ends the app's process. */
	public static void shutdown() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/** An entry whose click opens a mail to the support address. */
	public static Preference createLinkPreference(Context context) {
		Preference preference = new Preference(context);
		preference.setOnPreferenceClickListener(new MailLinkClickListener());
		return preference;
	}

	/** An entry showing the app's name and version. */
	public static Preference createInfoPreference(Context context) {
		Preference preference = new Preference(context);
		PackageManager pm = context.getPackageManager();
		preference.setTitle(context.getApplicationInfo().loadLabel(pm));
		try {
			preference.setSummary(pm.getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return preference;
	}
}
