package berserker.android.apps.blueputdroidlib;

final class MarkRunningRunnable implements Runnable {
    final MainStateCallback owner;

    /**
     * Constructor. Shares the same outer instance as the main state callback.
     */
    MarkRunningRunnable(final MainStateCallback o) {
        owner = o;
    }

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
        // Runs markRunning on the activity once the daemon has started.
        IMainActivity.markRunning(owner.activity);
	}
}
