package berserker.android.corelib;

/**
 * The time source for timeouts.
 */
public final class Clock {
	private Clock() {
	}

	/** Wall-clock time in milliseconds. */
	public static long now() {
		return System.currentTimeMillis();
	}
}
