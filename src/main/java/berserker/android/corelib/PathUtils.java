package berserker.android.corelib;

import java.io.File;

/**
 * Path helpers.
 */
public final class PathUtils {
	private PathUtils() {
	}

	/**
	 * Joins two path parts with one separator, e.g. ("a/", "b") gives "a/b".
	 */
	public static String combine(String first, String second) {
		return new File(first, second).getPath();
	}
}
