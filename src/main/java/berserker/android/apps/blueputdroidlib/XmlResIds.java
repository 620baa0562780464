/*
 * Exposes two XML resource ids, copied from R in a static initializer.
 */
package berserker.android.apps.blueputdroidlib;

public final class XmlResIds {

	static {
		keyboard = R.xml.device_profiles;
		preferences = R.xml.faq;
	}

	public static final int keyboard;
	public static final int preferences;

}
