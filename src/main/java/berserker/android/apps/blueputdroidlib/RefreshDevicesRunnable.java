package berserker.android.apps.blueputdroidlib;

final class RefreshDevicesRunnable implements Runnable {
    final MainStateCallback owner;

    /**
     * Constructor. Shares the same outer instance as the main state callback.
     */
    RefreshDevicesRunnable(final MainStateCallback o) {
        owner = o;
    }

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
        // Runs access$400 on the activity when a refresh is requested.
        IMainActivity.access$400(owner.activity);
	}
}
