package berserker.android.ads;

import berserker.android.apps.blueputdroid.R;

/**
 * Holds the ad-block dialog's string ids in static finals for the ads code.
 */
public final class AdsStrings {

	// -- String
	public static final int alertMessage;
	public static final int restoreHostsLabel;
	public static final int restoreHostsSuccess;
	public static final int restoreHostsError;
	public static final int resetCoreLabel;

	static {
		alertMessage = R.string.ads_alert_message;
		restoreHostsLabel = R.string.ads_restore_hosts;
		restoreHostsSuccess = R.string.ads_restore_hosts_success;
		restoreHostsError = R.string.ads_restore_hosts_error;
		resetCoreLabel = R.string.ads_reset_core;
	}

}
