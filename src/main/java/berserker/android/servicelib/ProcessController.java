package berserker.android.servicelib;

import berserker.android.corelib.CommandResult;
import berserker.android.corelib.FileUtils;
import berserker.android.corelib.Shells;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Starts a background program through the root shell and finds running ones in the process table.
 */
public abstract class ProcessController {
	/**
	 * Starts "'path' args > 'logPath' 2>&1 < /dev/null &" through the root shell, which returns at
	 * once while the program keeps running. Args that need quotes come quoted.
	 */
	public final CommandResult startDaemon(String path, List<String> args, String logPath) {
		StringBuilder command = new StringBuilder("'").append(path).append("'");
		for (String arg : args) {
			command.append(' ').append(arg);
		}
		command.append(" > '").append(logPath).append("' 2>&1 < /dev/null &");
		return Shells.getRootShell().execute(command.toString());
	}

	/**
	 * True when some process's whole command line (/proc/<pid>/cmdline, arguments joined by
	 * spaces) contains the name. Zombies (empty command line) and vanished entries are skipped.
	 */
	protected final boolean isProcessRunning(String name) {
		File[] entries = new File("/proc").listFiles();
		if (entries == null) {
			return false;
		}
		for (File entry : entries) {
			if (!entry.getName().matches("\\d+")) {
				continue;
			}
			try {
				String cmdline = FileUtils.readFile(new File(entry, "cmdline").getPath()).replace('\0', ' ').trim();
				if (cmdline.length() != 0 && cmdline.contains(name)) {
					return true;
				}
			} catch (IOException e) {
			}
		}
		return false;
	}

	protected abstract Integer getPid();
}
