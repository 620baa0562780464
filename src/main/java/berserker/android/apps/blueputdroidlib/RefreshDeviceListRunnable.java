package berserker.android.apps.blueputdroidlib;

final class RefreshDeviceListRunnable implements Runnable {
    final MainStateCallback owner;

    /**
     * Constructor. Shares the same outer instance as the main state callback.
     */
    RefreshDeviceListRunnable(final MainStateCallback o) {
        owner = o;
    }

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
        // After an update, refreshDeviceList runs on the handler's thread.
        owner.activity.refreshDeviceList();
	}
}
