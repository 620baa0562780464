/*
 * Exposes one raw resource id, copied from R when the class loads.
 */
package berserker.android.apps.blueputdroidlib;

public final class ResIds {

	// -- Raw
	public static final int resId;

	static {
		resId = R.raw.cr;
	}
}
