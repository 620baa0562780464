package berserker.android.apps.blueputdroidlib;

public final class XmlResIds {

	static {
		// Blank finals may be assigned in a static block placed before their declarations.
		xmlPrimary = R.xml.device_profiles;
		xmlSecondary = R.xml.faq;
	}

	public static final int xmlPrimary;
	public static final int xmlSecondary;

}
