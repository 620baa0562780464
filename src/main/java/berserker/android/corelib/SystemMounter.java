package berserker.android.corelib;

/**
 * Remounts the /system partition through the root shell.
 */
public final class SystemMounter {
	private SystemMounter() {
	}

	/** Remounts /system read-write (true) or read-only (false). */
	public static CommandResult remount(boolean writable) {
		return Shells.getRootShell().execute("mount -o remount," + (writable ? "rw" : "ro") + " /system");
	}
}
