package berserker.android.apps.blueputdroidlib;

final class BlinkRunnable implements Runnable {
    final IMainActivity activity;

    /**
     * Constructor. Shares the same outer instance as the main activity.
     */
    BlinkRunnable(IMainActivity a) {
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
