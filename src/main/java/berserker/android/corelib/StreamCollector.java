package berserker.android.corelib;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Thread that reads a stream to its end, so a process's two output pipes drain at once.
 */
final class StreamCollector extends Thread {
	private final InputStream stream;
	private String text = "";

	StreamCollector(InputStream stream) {
		this.stream = stream;
		setDaemon(true);
	}

	@Override
	public void run() {
		try {
			text = IOUtils.toString(stream, StandardCharsets.UTF_8);
		} catch (IOException e) {
			text = StringUtil.nonNull(e.getMessage());
		}
	}

	/** The text read; call after join(). */
	String getText() {
		return text;
	}
}
