package berserker.android.apps.blueputdroidlib;

import android.content.Context;
import android.content.res.AssetManager;

import berserker.android.corelib.CommandResult;
import berserker.android.corelib.FileUtils;
import berserker.android.corelib.PathUtils;
import berserker.android.corelib.Shell;
import berserker.android.corelib.Shells;
import berserker.android.corelib.StringUtil;
import berserker.android.corelib.Utils;
import berserker.android.servicelib.ProcessController;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Controls the operation of the daemon process.
 */
public final class DaemonController extends ProcessController {
	/** Lock for binary installation. */
	private final static Object installLock = new Object();

	/** Expected version of the daemon that is packaged with this application instance. */
	private final static Integer requiredVersion = 0x1;

	/** Application context. */
	private Context context = null;

	/** Path to the daemon/binaries directory. */
	private String filesDir = null;

	/** Last requested RPC port. */
	private int port = 0;

	/**
	 * Constructor.
	 * @param context Application context.
	 * @param filesDir Path to the binary installation directory.
	 */
	public DaemonController(Context context, String filesDir) {
		this.context = context;
		this.filesDir = filesDir;
	}

	/**
	 * Gets the PID file path.
	 * @return The PID file path.
	 */
	private String pidFilePath() {
		return PathUtils.combine(filesDir, "pid");
	}

	/**
	 * Gets the package version file path.
	 * @return The package version file path.
	 */
	private String packageFilePath() {
		return PathUtils.combine(filesDir, "package");
	}

	/**
	 * Checks the current file system to see if it needs an update.
	 * @return Whether the filesystem created by this application needs an update.
	 */
	private boolean needsUpdate() {
		boolean ret = false;

		// read the version file
		Integer fileVersion = 0;
		// A missing, unreadable or non-numeric file leaves fileVersion at 0, which forces an
		// install.
		try {
			String fileVersionStr = FileUtils.readFile(packageFilePath()).trim();
			fileVersion = Integer.parseInt(fileVersionStr);
		} catch (Exception ex) {
		}

		// update needed if the package version is older than our required
		// version
		if (fileVersion < requiredVersion)
			ret = true;

		return ret;
	}

	/**
	 * Launches the daemon process.
	 * @param port The RPC port the daemon listens on.
	 * @param delay The main loop delay of the daemon.
	 * @return The started process.
	 */
	public final CommandResult startDaemon(
		int port,
		int delay)
	{
		// Remembered so getPort can report it; stopDaemon resets it to 0.
		this.port = port;
		
		ArrayList<String> args = new ArrayList<String>();
		args.add("-p"); // pass the location of the pid file
		// Quoted so a path with spaces reaches the daemon as one argument.
		args.add("'" + pidFilePath() + "'");
		args.add("-r"); // pass the RPC port
		args.add(String.valueOf(port));
		args.add("-d"); // pass the main loop delay
		args.add(String.valueOf(delay));
		
		return startDaemon(PathUtils.combine(filesDir, "blueputdroid-daemon"), args, getLogPath());
	}

	/**
	 * Tries to get the PID of the daemon process, if currently running.
	 * @return The PID of the daemon process.
	 */
	@Override
	protected final Integer getPid() {
		Integer result = null;
		try {
			String data = FileUtils.readFile(PathUtils.combine(filesDir, "pid"));
			data = data.trim();
			if (!StringUtil.isEmpty(data)) {
				// An empty or blank file gives null; a non-numeric one throws and also gives null.
				result = Integer.valueOf(data);
			}
		} catch (Exception ex) {
		}
		return result;
	}

	/**
	 * Gets whether the daemon process is currently running.
	 * @return Whether the daemon process is currently running.
	 */
	public final boolean isRunning() {
		// Looks the process up by name, not by the PID file.
		return isProcessRunning("blueputdroid-daemon");
	}

	/**
	 * Gets the RPC port of the daemon, if it is currently running.
	 * @return The RPC port of the daemon.
	 */
	public final int getPort() {
		return port;
	}

	/**
	 * Gets the full path to the log file.
	 * @return The full path to the log file.
	 */
	public final String getLogPath() {
		return PathUtils.combine(filesDir, "log");
	}

	/**
	 * Installs the daemon and all other binaries if they are not already installed.
	 * @return Whether the binaries are installed.
	 * @throws IOException when there is an IO error while copying a binary.
	 */
	public final boolean installBinaries() throws IOException {
		boolean ret = false;

		// The lock is static, so all controllers share it and two installs never copy into the
		// same files at once.
		synchronized (installLock) {
			AssetManager am = context.getAssets();
			String targetBasePath = filesDir;

			// the target path will be a location on the file system in
			// application data files
			if (FileUtils.ensureDirectory(targetBasePath)) {
				// check if we need to update (daemon version has to be the
				// same)
				if (needsUpdate()) {
					// names and buffer used when copying data (daemon, etc...)
					String[] binFiles = am.list("bin");
					// One buffer is reused for every file.
					byte[] buffer = new byte[1024];

					// get an instance of working root shell
					Shell shell = Shells.getRootShell();

					// copy the executables to the target directory
					// and set permissions
					for (int i = 0; i < binFiles.length; i++) {
						InputStream is = am.open(PathUtils.combine("bin", binFiles[i]));
						String outPath = PathUtils.combine(targetBasePath, binFiles[i]);

						try {
							Utils.copyToFile(is, outPath, buffer);
						} finally {
							is.close();
						}

						// update permissions
						final String chmod = "chmod";
						// 755 makes each copied binary executable; this runs through the root
						// shell.
						shell.execute(chmod + " 755 " + outPath);
					}

					// update the package flag file
					FileUtils.writeFile(packageFilePath(), requiredVersion.toString()
							+ "\n");

					// Reached only after every copy and the version write. An exception earlier
					// leaves the old version in place, so the next call installs again.
					ret = true;
				} else {
					// binaries installed correctly, no need to do anything
					ret = true;
				}
			}
		}

		// False only when the target directory could not be created.
		return ret;
	}

	/**
	 * Clears any runtime artifacts, such as the pid and log files.
	 */
	public final void clearState() {
		// Truncates rather than deletes; an empty pid file makes getPid return null.
		FileUtils.overwriteFile(pidFilePath(), "");
		FileUtils.overwriteFile(getLogPath(), "");
	}

	/**
	 * Stops the daemon process, if currently running.
	 * @return Whether the kill command succeeded; false if the daemon was not running.
	 */
	public final boolean stopDaemon() {
		CommandResult result = null;

		// Cleared even when no PID is found or the kill fails.
		port = 0;
		
		// try to get the pid in order to send the exit command
		Integer pid = getPid();
		if (pid != null) {
			String command = "kill " + pid;
			// Runs the busybox bundled in filesDir through the user shell.
			result = Shells.getUserShell().execute(PathUtils.combine(filesDir, "busybox") + " " + command);
		}

		// False when no PID was found.
		return result != null ? result.isSuccess() : false;
	}
}
