/*
 * Holds the drawable ids that the screens and the service put on their views, as static finals
 * filled in once when the class is first initialized.
 */
package berserker.android.apps.blueputdroidlib;

/**
 * Holds the drawable ids the screens and the service set on their views, in static finals.
 */
public final class AppResources {

	// -- Drawable
	public static final int notificationIcon;
	public static final int deviceIcon;
	public static final int statusActive;
	public static final int statusInactive;
	public static final int ctrlOn;
	public static final int ctrlOff;
	public static final int altOn;
	public static final int altOff;
	public static final int fnOn;
	public static final int fnOff;
	public static final int menuChecked;
	public static final int menuUnchecked;
	/**
	 * Each d-pad direction has three ids: its normal image, its pressed image, and an indicator
	 * image that is a pressed variant of the center drawable.
	 */
	public static final int dpadCenter;
	public static final int dpadUpKeyImage;
	public static final int dpadUpKeyPressedImage;
	public static final int dpadUpKeyIndicator;
	public static final int dpadLeftKeyImage;
	public static final int dpadLeftKeyPressedImage;
	public static final int dpadLeftKeyIndicator;
	public static final int dpadRightKeyImage;
	public static final int dpadRightKeyPressedImage;
	public static final int dpadRightKeyIndicator;
	public static final int dpadDownKeyImage;
	public static final int dpadDownKeyPressedImage;
	public static final int dpadDownKeyIndicator;
	/**
	 * The face, select and start keys have only a normal and a pressed image, with no indicator.
	 */
	public static final int triangleKeyImage;
	public static final int triangleKeyPressedImage;
	public static final int squareKeyImage;
	public static final int squareKeyPressedImage;
	public static final int selectKeyImage;
	public static final int selectKeyPressedImage;
	public static final int startKeyImage;
	public static final int startKeyPressedImage;
	public static final int circleKeyImage;
	public static final int circleKeyPressedImage;
	public static final int crossKeyImage;
	public static final int crossKeyPressedImage;

	static {
		// Every field above is a blank final, so each must be assigned exactly once here or the
		// class does not compile; because they are set in this block rather than by constant
		// initializers, they are not compile-time constants and cannot serve as switch case
		// labels.
		notificationIcon = R.drawable.notification_icon;
		deviceIcon = R.drawable.device_icon;
		// The status pair uses the log grabber drawables, the active one for statusActive and the
		// normal one for statusInactive.
		statusActive = R.drawable.log_grabber_active;
		statusInactive = R.drawable.log_grabber_normal;
		// Each modifier has a checked drawable for its on state and a plain one for its off state.
		ctrlOn = R.drawable.keyboard_toolbar_button_ctrl_checked;
		ctrlOff = R.drawable.keyboard_toolbar_button_ctrl;
		altOn = R.drawable.keyboard_toolbar_button_alt_checked;
		altOff = R.drawable.keyboard_toolbar_button_alt;
		fnOn = R.drawable.keyboard_toolbar_button_fn_checked;
		fnOff = R.drawable.keyboard_toolbar_button_fn;
		// The unchecked menu state uses an empty drawable rather than an unchecked mark.
		menuChecked = R.drawable.popup_menu_checked;
		menuUnchecked = R.drawable.popup_menu_empty;
		dpadCenter = R.drawable.ps3_dpad_center;
		dpadUpKeyImage = R.drawable.ps3_dpad_up;
		dpadUpKeyPressedImage = R.drawable.ps3_dpad_up_pressed;
		dpadUpKeyIndicator = R.drawable.ps3_dpad_center_up_pressed;
		dpadLeftKeyImage = R.drawable.ps3_dpad_left;
		dpadLeftKeyPressedImage = R.drawable.ps3_dpad_left_pressed;
		dpadLeftKeyIndicator = R.drawable.ps3_dpad_center_left_pressed;
		dpadRightKeyImage = R.drawable.ps3_dpad_right;
		dpadRightKeyPressedImage = R.drawable.ps3_dpad_right_pressed;
		dpadRightKeyIndicator = R.drawable.ps3_dpad_center_right_pressed;
		dpadDownKeyImage = R.drawable.ps3_dpad_down;
		dpadDownKeyPressedImage = R.drawable.ps3_dpad_down_pressed;
		dpadDownKeyIndicator = R.drawable.ps3_dpad_center_down_pressed;
		triangleKeyImage = R.drawable.ps3_button_triangle;
		triangleKeyPressedImage = R.drawable.ps3_button_triangle_pressed;
		squareKeyImage = R.drawable.ps3_button_square;
		squareKeyPressedImage = R.drawable.ps3_button_square_pressed;
		selectKeyImage = R.drawable.ps3_select;
		selectKeyPressedImage = R.drawable.ps3_select_pressed;
		startKeyImage = R.drawable.ps3_start;
		startKeyPressedImage = R.drawable.ps3_start_pressed;
		circleKeyImage = R.drawable.ps3_button_circle;
		circleKeyPressedImage = R.drawable.ps3_button_circle_pressed;
		crossKeyImage = R.drawable.ps3_button_x;
		crossKeyPressedImage = R.drawable.ps3_button_x_pressed;
	}

}
