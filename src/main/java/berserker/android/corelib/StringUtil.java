package berserker.android.corelib;

/**
 * Null-safe string helpers.
 */
public final class StringUtil {
	private StringUtil() {
	}

	/** True for null or "". */
	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	/** The value itself, or "" for null. */
	public static String nonNull(String value) {
		return value == null ? "" : value;
	}

	/** Equality where two nulls are equal and null equals nothing else. */
	public static boolean areEqual(Object first, Object second) {
		return first == null ? second == null : first.equals(second);
	}

	/** The full class name, as used for binder descriptors. */
	public static String nameOf(Class type) {
		return type.getName();
	}
}
