package berserker.android.corelib;

/**
 * One line of the LogBuffer: an increasing id, an android.util.Log priority and the text.
 */
public final class LogEntry {
	private final long id;
	private final int priority;
	private final String message;

	LogEntry(long id, int priority, String message) {
		this.id = id;
		this.priority = priority;
		this.message = message;
	}

	public long getId() {
		return id;
	}

	public int getPriority() {
		return priority;
	}

	public String getMessage() {
		return message;
	}
}
