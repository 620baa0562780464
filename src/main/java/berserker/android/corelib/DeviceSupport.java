package berserker.android.corelib;

/**
 * Whether this device can run the root daemon.
 */
public final class DeviceSupport {
	private DeviceSupport() {
	}

	/** True when a root shell is there. */
	public static boolean isSupported() {
		return Shells.getRootShell().isAvailable();
	}
}
