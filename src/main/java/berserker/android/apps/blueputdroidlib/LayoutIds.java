package berserker.android.apps.blueputdroidlib;

/**
 * Holds layout resource ids in static finals so library code can refer to them by name.
 */
public final class LayoutIds {

	// -- Layout
	public static final int mainActivity;
	public static final int deviceItem;
	public static final int layoutTypeSpinnerItem;
	public static final int layoutTypeDropdownItem;
	public static final int keyboardActivity;
	public static final int sixaxisActivity;

	static {
		mainActivity = R.layout.main_activity;
		deviceItem = R.layout.bluetooth_device_item;
		layoutTypeSpinnerItem = R.layout.layout_item;
		layoutTypeDropdownItem = R.layout.layout_item_dropdown;
		keyboardActivity = R.layout.keyboard_activity;
		sixaxisActivity = R.layout.sixaxis_activity;
	}

}
