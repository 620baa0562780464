/*
 * Maps generated R.string ids to fields whose names are shorter or different, for the library's
 * code. Each field is a blank final that gets its value in the static block, so it is not a
 * compile-time constant. Code reads it from this class at run time, and it takes the R value when
 * the class is first initialized.
 */
package berserker.android.apps.blueputdroidlib;

/**
 * Holds string resource ids in static finals so library code can refer to them by name.
 */
public final class StringIds {

	// -- String
	public static final int startDaemon;
	public static final int stopDaemon;
	public static final int bluetoothNotAvailable;
	public static final int bluetoothNotEnabled;
	public static final int checkFailed;
	public static final int deviceNotSupported;
	public static final int deviceConnected;
	public static final int openDevice;
	public static final int connectDevice;
	public static final int markDevice;
	public static final int unmarkDevice;
	public static final int renameDevice;
	public static final int renameTitle;
	public static final int renameMessage;
	public static final int renameMessageNoName;
	public static final int ok;
	public static final int cancel;
	public static final int noValue;
	public static final int layoutType0Label;
	public static final int layoutType1Label;
	public static final int layoutType2Label;
	public static final int toggleKeyboard;
	public static final int togglePanel;
	public static final int keySendError;
	public static final int mouseSpeedTitle;
	public static final int mouseSpeedSummary;
	public static final int emailLinkTitle;
	public static final int emailLinkSummary;

	static {
		// Each blank final above must be assigned exactly once in this block, or the class does
		// not compile.
		startDaemon = R.string.start_daemon;
		stopDaemon = R.string.stop_daemon;
		bluetoothNotAvailable = R.string.bluetooth_not_available;
		bluetoothNotEnabled = R.string.bluetooth_not_enabled;
		checkFailed = R.string.check_failed;
		deviceNotSupported = R.string.device_not_supported;
		deviceConnected = R.string.device_connected;
		// Field names do not always follow resource names: openDevice reads device_open, so search
		// by resource name when tracing a string.
		openDevice = R.string.device_open;
		connectDevice = R.string.device_connect;
		markDevice = R.string.device_mark;
		unmarkDevice = R.string.device_unmark;
		renameDevice = R.string.device_rename;
		renameTitle = R.string.rename_title;
		renameMessage = R.string.rename_message;
		renameMessageNoName = R.string.rename_message_no_name;
		ok = R.string.ok;
		cancel = R.string.cancel;
		noValue = R.string.no_value;
		// The three labels are indexed by layout type: 0 is the default keyboard, 1 the custom
		// keyboard and 2 the sixaxis layout.
		layoutType0Label = R.string.layout_type_default_keyboard;
		layoutType1Label = R.string.layout_type_custom_keyboard;
		layoutType2Label = R.string.layout_type_sixaxis;
		toggleKeyboard = R.string.toggle_keyboard;
		togglePanel = R.string.toggle_panel;
		keySendError = R.string.key_send_error;
		mouseSpeedTitle = R.string.mouse_speed_title;
		mouseSpeedSummary = R.string.mouse_speed_summary;
		emailLinkTitle = R.string.email_link_title;
		emailLinkSummary = R.string.email_link_summary;
	}

}
