package berserker.android.corelib;

import android.content.Context;
import android.os.PowerManager;

/**
 * A named screen wake lock, taken and given back at most once each.
 */
public final class WakeLockHolder {
	private final String name;
	private PowerManager.WakeLock lock = null;

	public WakeLockHolder(String name) {
		this.name = name;
	}

	/** Takes the lock unless held. */
	public void acquire(Context context) {
		if (lock == null) {
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			lock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, name);
		}
		if (!lock.isHeld()) {
			lock.acquire();
		}
	}

	/** Gives the lock back if held. */
	public void release() {
		if (lock != null && lock.isHeld()) {
			lock.release();
		}
	}
}
