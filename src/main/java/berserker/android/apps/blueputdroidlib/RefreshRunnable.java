package berserker.android.apps.blueputdroidlib;

final class RefreshRunnable implements java.lang.Runnable {
    final IMainActivity activity;

    /**
     * Constructor. Shares the same outer instance as the main activity.
     */
    RefreshRunnable(IMainActivity a) {
        activity = a;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public final void run() {
        // Blinks the status indicator once per run.
        activity.blinkStatusIndicator();
    }
}
