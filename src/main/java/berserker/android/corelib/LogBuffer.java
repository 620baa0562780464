package berserker.android.corelib;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The process-wide log: lines appended from any thread, read back by id cursor, with listeners
 * told of each append.
 */
public final class LogBuffer {
	private static final LogBuffer instance = new LogBuffer();

	private final List<LogEntry> entries = new ArrayList<LogEntry>();
	private final List<LogListener> listeners = new CopyOnWriteArrayList<LogListener>();
	private long lastId = 0;

	private LogBuffer() {
	}

	public static LogBuffer getInstance() {
		return instance;
	}

	/** Adds a line (priority as in android.util.Log) and tells every listener. */
	public void append(int priority, String message) {
		synchronized (entries) {
			entries.add(new LogEntry(++lastId, priority, message));
		}
		for (LogListener listener : listeners) {
			listener.onLogUpdated();
		}
	}

	/** Adds to out, in order, the entries whose id is above the cursor; all of them for null. */
	public void collectSince(Long cursor, List<LogEntry> out) {
		synchronized (entries) {
			for (LogEntry entry : entries) {
				if (cursor == null || entry.getId() > cursor) {
					out.add(entry);
				}
			}
		}
	}

	public void addListener(LogListener listener) {
		listeners.add(listener);
	}

	public void removeListener(LogListener listener) {
		listeners.remove(listener);
	}
}
