package berserker.android.apps.blueputdroidlib;

final class ReloadRunnable implements java.lang.Runnable {
    final IMainActivity activity;

    /**
     * Constructor. Shares the same outer instance as the main activity.
     */
    ReloadRunnable(IMainActivity a) {
        activity = a;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public final void run() {
        // Calls appendLogEntries on the main activity each time it runs.
        IMainActivity.appendLogEntries(activity);
    }

}
