/*
 * Maps generated R.id ids of layout views and menu items to fields named by role, and those names
 * often differ from the resource names. As in StringIds, each blank final takes its R value in the
 * static block when the class is first initialized, so it is not a compile-time constant. Adding a
 * view means adding both a field and an assignment here.
 */
package berserker.android.apps.blueputdroidlib;

/**
 * Holds view and menu item ids in static finals so library code can refer to them by name.
 */
public final class ViewIds {

	// -- Id
	public static final int statusImage;
	public static final int statusText;
	public static final int logDrawer;
	public static final int logView;
	public static final int deviceList;
	public static final int deviceName;
	public static final int deviceAddress;
	public static final int connectingIndicator;
	public static final int stateIcon;
	public static final int spinnerTitle;
	public static final int spinnerText;
	public static final int dropdownIcon;
	public static final int dropdownText;
	public static final int toggleDaemonItem;
	public static final int settingsItem;
	public static final int clearLogItem;
	public static final int sendLogItem;
	public static final int exitItem;
	public static final int mouseView;
	public static final int keyboardView;
	public static final int fallbackView;
	public static final int indicatorImage;
	public static final int dpadUpKey;
	public static final int dpadLeftKey;
	public static final int dpadRightKey;
	public static final int dpadDownKey;
	public static final int triangleKey;
	public static final int squareKey;
	public static final int selectKey;
	public static final int startKey;
	public static final int circleKey;
	public static final int crossKey;
	public static final int extraPanel;
	public static final int shownPanel;
	public static final int hiddenPanel;
	public static final int slidingPanel;
	public static final int showOverlayButton;
	public static final int hideOverlayButton;
	public static final int keyboardChooserButton;
	public static final int ctrlButton;
	public static final int altButton;
	public static final int fnButton;
	public static final int syncButton;

	static {
		// The status image, status text and log drawer are the log_grabber, log_caption and
		// log_slider views.
		statusImage = R.id.log_grabber;
		statusText = R.id.log_caption;
		logDrawer = R.id.log_slider;
		logView = R.id.log;
		deviceList = R.id.remote_devices;
		deviceName = R.id.bluetooth_device_item_name;
		deviceAddress = R.id.bluetooth_device_item_address;
		connectingIndicator = R.id.bluetooth_device_item_progress;
		stateIcon = R.id.bluetooth_device_item_status;
		spinnerTitle = R.id.layout_item_title;
		spinnerText = R.id.layout_item_description;
		dropdownIcon = R.id.layout_item_dropdown_icon;
		dropdownText = R.id.layout_item_dropdown_name;
		// These five ids are items of the main activity menu, not views.
		toggleDaemonItem = R.id.main_activity_menu_toggle;
		settingsItem = R.id.main_activity_menu_edit_options;
		clearLogItem = R.id.main_activity_menu_clear_log;
		sendLogItem = R.id.main_activity_menu_report_log;
		exitItem = R.id.main_activity_menu_exit;
		mouseView = R.id.keyboard_mouse_view;
		keyboardView = R.id.keyboard_keyboard_view;
		// fallbackView is the sixaxis view, and indicatorImage is the center of the dpad.
		fallbackView = R.id.sixaxis_view;
		indicatorImage = R.id.ps3_dpad_center;
		dpadUpKey = R.id.ps3_dpad_up;
		dpadLeftKey = R.id.ps3_dpad_left;
		dpadRightKey = R.id.ps3_dpad_right;
		dpadDownKey = R.id.ps3_dpad_down;
		triangleKey = R.id.ps3_button_triangle;
		squareKey = R.id.ps3_button_square;
		selectKey = R.id.ps3_select;
		startKey = R.id.ps3_start;
		circleKey = R.id.ps3_button_circle;
		// crossKey reads the ps3_button_x id.
		crossKey = R.id.ps3_button_x;
		extraPanel = R.id.keyboard_toolbar;
		// shownPanel is the toolbar content, hiddenPanel its separator and slidingPanel its
		// header.
		shownPanel = R.id.keyboard_toolbar_content;
		hiddenPanel = R.id.keyboard_toolbar_separator;
		slidingPanel = R.id.keyboard_toolbar_header;
		// showOverlayButton is the collapse button and hideOverlayButton the expand button, so go
		// by the resource ids, not the field names, when wiring either.
		showOverlayButton = R.id.keyboard_toolbar_button_collapse;
		hideOverlayButton = R.id.keyboard_toolbar_button_expand;
		keyboardChooserButton = R.id.keyboard_toolbar_button_layout_type;
		ctrlButton = R.id.keyboard_toolbar_button_ctrl;
		altButton = R.id.keyboard_toolbar_button_alt;
		fnButton = R.id.keyboard_toolbar_button_fn;
		// syncButton is the sixaxis sync button, not a toolbar button.
		syncButton = R.id.sixaxis_sync;
	}

}
