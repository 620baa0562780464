package berserker.android.corelib;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Whole-file reads, writes and copies (UTF-8 text).
 */
public final class FileUtils {
	private FileUtils() {
	}

	/**
	 * Reads the whole file up to end of stream, so files reporting size 0 (as under /proc) read
	 * fully.
	 */
	public static String readFile(String path) throws IOException {
		InputStream in = new FileInputStream(path);
		try {
			return IOUtils.toString(in, StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}

	/** Replaces the file's content with the text, creating the file if needed. */
	public static void writeFile(String path, String text) throws IOException {
		OutputStream out = new FileOutputStream(path);
		try {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		} finally {
			out.close();
		}
	}

	/** Like writeFile, but reports failure as false instead of throwing. */
	public static boolean overwriteFile(String path, String text) {
		try {
			writeFile(path, text);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** True when the directory exists or could be created, with its parents. */
	public static boolean ensureDirectory(String path) {
		File dir = new File(path);
		return dir.isDirectory() || dir.mkdirs();
	}

	/** Copies a file; false when it cannot be read or written. */
	public static boolean copy(String from, String to) {
		try {
			InputStream in = new FileInputStream(from);
			try {
				Utils.copyToFile(in, to, new byte[8192]);
			} finally {
				in.close();
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
