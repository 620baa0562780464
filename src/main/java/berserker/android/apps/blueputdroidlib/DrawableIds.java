package berserker.android.apps.blueputdroidlib;

/**
 * Holds the device state and layout type drawable ids in static finals.
 */
public final class DrawableIds {

	// -- Drawable
	public static final int connected;
	public static final int disconnected;
	public static final int layoutType0Icon;
	public static final int layoutType1Icon;
	public static final int layoutType2Icon;

	static {
		connected = R.drawable.rpc_connection_status_connected;
		disconnected = R.drawable.rpc_connection_status_disconnected;
		layoutType0Icon = R.drawable.device_default_keyboard;
		layoutType1Icon = R.drawable.device_custom_keyboard;
		layoutType2Icon = R.drawable.device_sixaxis;
	}

}
