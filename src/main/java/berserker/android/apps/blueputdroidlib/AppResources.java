package berserker.android.apps.blueputdroidlib;

/**
 * Holds the drawable ids the screens and the service set on their views, in static finals.
 */
public final class AppResources {

	// -- Drawable
	public static final int notification_icon;
	public static final int deviceIcon;
	public static final int statusActive;
	public static final int statusInactive;
	public static final int ctrlOn;
	public static final int ctrlOff;
	public static final int altOn;
	public static final int altOff;
	public static final int fnOn;
	public static final int fnOff;
	public static final int n;
	public static final int o;
	public static final int x;
	public static final int minusTwoKeyImage;
	public static final int minusTwoKeyPressedImage;
	public static final int minusTwoKeyIndicator;
	public static final int minusOneKeyImage;
	public static final int minusOneKeyPressedImage;
	public static final int minusOneKeyIndicator;
	public static final int minusFourKeyImage;
	public static final int minusFourKeyPressedImage;
	public static final int minusFourKeyIndicator;
	public static final int minusThreeKeyImage;
	public static final int minusThreeKeyPressedImage;
	public static final int minusThreeKeyIndicator;
	public static final int minusSevenKeyImage;
	public static final int minusSevenKeyPressedImage;
	public static final int minusEightKeyImage;
	public static final int minusEightKeyPressedImage;
	public static final int minusNineteenKeyImage;
	public static final int minusNineteenKeyPressedImage;
	public static final int enterKeyImage;
	public static final int enterKeyPressedImage;
	public static final int minusNineKeyImage;
	public static final int minusNineKeyPressedImage;
	public static final int minusTenKeyImage;
	public static final int minusTenKeyPressedImage;

	static {
		notification_icon = R.drawable.notification_icon;
		deviceIcon = R.drawable.device_icon;
		statusActive = R.drawable.log_grabber_active;
		statusInactive = R.drawable.log_grabber_normal;
		ctrlOn = R.drawable.keyboard_toolbar_button_ctrl_checked;
		ctrlOff = R.drawable.keyboard_toolbar_button_ctrl;
		altOn = R.drawable.keyboard_toolbar_button_alt_checked;
		altOff = R.drawable.keyboard_toolbar_button_alt;
		fnOn = R.drawable.keyboard_toolbar_button_fn_checked;
		fnOff = R.drawable.keyboard_toolbar_button_fn;
		n = R.drawable.popup_menu_checked;
		o = R.drawable.popup_menu_empty;
		x = R.drawable.ps3_dpad_center;
		minusTwoKeyImage = R.drawable.ps3_dpad_up;
		minusTwoKeyPressedImage = R.drawable.ps3_dpad_up_pressed;
		minusTwoKeyIndicator = R.drawable.ps3_dpad_center_up_pressed;
		minusOneKeyImage = R.drawable.ps3_dpad_left;
		minusOneKeyPressedImage = R.drawable.ps3_dpad_left_pressed;
		minusOneKeyIndicator = R.drawable.ps3_dpad_center_left_pressed;
		minusFourKeyImage = R.drawable.ps3_dpad_right;
		minusFourKeyPressedImage = R.drawable.ps3_dpad_right_pressed;
		minusFourKeyIndicator = R.drawable.ps3_dpad_center_right_pressed;
		minusThreeKeyImage = R.drawable.ps3_dpad_down;
		minusThreeKeyPressedImage = R.drawable.ps3_dpad_down_pressed;
		minusThreeKeyIndicator = R.drawable.ps3_dpad_center_down_pressed;
		minusSevenKeyImage = R.drawable.ps3_button_triangle;
		minusSevenKeyPressedImage = R.drawable.ps3_button_triangle_pressed;
		minusEightKeyImage = R.drawable.ps3_button_square;
		minusEightKeyPressedImage = R.drawable.ps3_button_square_pressed;
		minusNineteenKeyImage = R.drawable.ps3_select;
		minusNineteenKeyPressedImage = R.drawable.ps3_select_pressed;
		enterKeyImage = R.drawable.ps3_start;
		enterKeyPressedImage = R.drawable.ps3_start_pressed;
		minusNineKeyImage = R.drawable.ps3_button_circle;
		minusNineKeyPressedImage = R.drawable.ps3_button_circle_pressed;
		minusTenKeyImage = R.drawable.ps3_button_x;
		minusTenKeyPressedImage = R.drawable.ps3_button_x_pressed;
	}

}
