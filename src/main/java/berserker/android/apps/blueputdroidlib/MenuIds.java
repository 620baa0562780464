package berserker.android.apps.blueputdroidlib;

/**
 * Exposes the main menu resource id through a static final field.
 */
public final class MenuIds {

	// -- Menu
	public static final int main;

	static {
		main = R.menu.main_activity;
	}

}
