package berserker.android.corelib;

/**
 * Names of language elements.
 */
public final class StringUtils {
	private StringUtils() {
	}

	/** The package's full name, e.g. "berserker.android.corelib". */
	public static String getName(Package pkg) {
		return pkg.getName();
	}
}
