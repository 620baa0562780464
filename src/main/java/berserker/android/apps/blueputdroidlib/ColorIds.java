/*
 * Exposes the library's colour resource ids as constants, copied once from the generated R class
 * in a static initializer.
 */
package berserker.android.apps.blueputdroidlib;

public final class ColorIds {

	// -- Color
	public static final int colorPrimary;
	public static final int colorActive;
	public static final int colorInactive;
	public static final int colorSecondary;

	static {
		colorPrimary = R.color.primary_text;
		colorActive = R.color.text_bar_active;
		colorInactive = R.color.text_bar_inactive;
		colorSecondary = R.color.secondary_text;
	}

}
