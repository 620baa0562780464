package berserker.android.corelib;

/**
 * The shared root ("su") and user ("sh") shells.
 */
public final class Shells {
	private static final Shell rootShell = new Shell("su");
	private static final Shell userShell = new Shell("sh");

	private Shells() {
	}

	public static Shell getRootShell() {
		return rootShell;
	}

	public static Shell getUserShell() {
		return userShell;
	}
}
