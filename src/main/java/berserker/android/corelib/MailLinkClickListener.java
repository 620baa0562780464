package berserker.android.corelib;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens a mail to the support address when its preference is clicked.
 */
final class MailLinkClickListener implements Preference.OnPreferenceClickListener {
	static final String ADDRESS = "feedback@support.example";

	@Override
	public boolean onPreferenceClick(Preference preference) {
		preference.getContext().startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ADDRESS)));
		return true;
	}
}
