package berserker.android.corelib;

import org.apache.commons.io.IOUtils;

import java.io.IOException;

/**
 * Runs command lines through a shell program ("su" for root, "sh" for the user) as
 * "<program> -c <command>", waiting for the result.
 */
public final class Shell {
	private final String program;

	public Shell(String program) {
		this.program = program;
	}

	/** Runs the command and waits for it; a failure to start gives a failed result. */
	public CommandResult execute(String command) {
		Process process = null;
		try {
			process = new ProcessBuilder(program, "-c", command).start();
			process.getOutputStream().close();
			StreamCollector error = new StreamCollector(process.getErrorStream());
			error.start();
			IOUtils.consume(process.getInputStream());
			int exitCode = process.waitFor();
			error.join();
			return new CommandResult(exitCode, error.getText());
		} catch (IOException e) {
			return new CommandResult(-1, e.getMessage());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			process.destroy();
			return new CommandResult(-1, "interrupted: " + command);
		}
	}

	/** Whether this shell can run a command at all. */
	public boolean isAvailable() {
		return execute("true").isSuccess();
	}
}
