package berserker.android.corelib;

/**
 * The outcome of a shell command: exit code, standard output and standard error.
 */
public final class CommandResult {
	private final int exitCode;
	private final String output;
	private final String error;

	public CommandResult(int exitCode, String output, String error) {
		this.exitCode = exitCode;
		this.output = output;
		this.error = error;
	}

	/** True when the command exited with code 0. */
	public boolean isSuccess() {
		return exitCode == 0;
	}

	/** The command's standard output. */
	public String getOutput() {
		return output;
	}

	/** The standard error text, or a message naming the exit code when it is empty. */
	public String getErrorMessage() {
		String trimmed = StringUtil.nonNull(error).trim();
		return trimmed.length() != 0 ? trimmed : "command failed with exit code " + exitCode;
	}
}
