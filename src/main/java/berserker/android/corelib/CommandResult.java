package berserker.android.corelib;

/**
 * The outcome of a shell command: exit code and standard error.
 */
public final class CommandResult {
	private final int exitCode;
	private final String error;

	public CommandResult(int exitCode, String error) {
		this.exitCode = exitCode;
		this.error = error;
	}

	/** True when the command exited with code 0. */
	public boolean isSuccess() {
		return exitCode == 0;
	}

	/** The standard error text, or a message naming the exit code when it is empty. */
	public String getErrorMessage() {
		String trimmed = StringUtil.nonNull(error).trim();
		return trimmed.length() != 0 ? trimmed : "command failed with exit code " + exitCode;
	}
}
