package berserker.android.corelib;

/**
 * Told when a line is appended to the LogBuffer (called on the appending thread).
 */
public interface LogListener {
	void onLogUpdated();
}
