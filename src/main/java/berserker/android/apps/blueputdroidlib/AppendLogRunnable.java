package berserker.android.apps.blueputdroidlib;

final class AppendLogRunnable implements Runnable {
    final IMainActivity activity;

    /**
     * Constructor. Shares the same outer instance as the main activity.
     */
    AppendLogRunnable(IMainActivity a) {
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
