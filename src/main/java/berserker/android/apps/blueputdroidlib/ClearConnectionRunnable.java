package berserker.android.apps.blueputdroidlib;

final class ClearConnectionRunnable implements Runnable {
    final MainStateCallback owner;

    /**
     * Constructor. Shares the same instance as the main state callback.
     */
    ClearConnectionRunnable(final MainStateCallback o) {
        owner = o;
    }

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
        // Runs clearConnection after the daemon stops; the exit code is not passed on.
        IMainActivity.clearConnection(owner.activity);
	}
}
