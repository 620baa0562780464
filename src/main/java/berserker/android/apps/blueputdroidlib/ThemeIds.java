/*
 * Exposes the dark theme style id, copied from R at class load.
 */
package berserker.android.apps.blueputdroidlib;

public final class ThemeIds {

	// -- Theme
	public static final int theme;

	static {
		theme = R.style.Theme_Dark;
	}

}
