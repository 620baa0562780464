package berserker.android.apps.blueputdroidlib;

/**
 * Runnable that hands a string to the keyboard activity.
 */
final class ChangeLayoutRunnable implements Runnable {
    final IKeyboardActivity activity;

    /**
     * Fixed at construction, so every run sends the same text.
     */
    private final String text;

    /**
     * Constructor. Shares the same outer instance as the keyboard activity.
     */
    ChangeLayoutRunnable(final IKeyboardActivity a, final String t) {
        activity = a;
        text = t;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public final void run() {
        // Hands the stored text to the activity on whichever thread runs this.
        IKeyboardActivity.changeLayout(activity, text);
    }
}
