package berserker.android.apps.blueputdroidlib;

final class ResetRunnable implements java.lang.Runnable {
    final MainStateCallback owner;

    /**
     * Constructor. Shares the same instance as the main state callback.
     */
    ResetRunnable(final MainStateCallback o) {
        owner = o;
    }

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
        // Runs access$700 on the activity after a reset.
        IMainActivity.access$700(owner.activity);
	}
}
