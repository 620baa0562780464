package berserker.android.apps.blueputdroidlib;

final class ConnectLastDeviceRunnable implements Runnable {
    final MainStateCallback owner;

    /**
     * Constructor. Shares the same instance as the main state callback.
     */
    ConnectLastDeviceRunnable(final MainStateCallback o) {
        owner = o;
    }

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
        // Runs connectLastDevice on the activity once the first ping is answered.
        IMainActivity.connectLastDevice(owner.activity);
	}
}
