package berserker.android.apps.blueputdroidlib;

/**
 * Holds one DaemonCommand result and, when run, adds it to the owner's activity.
 */
final class ConnectionMessageRunnable implements Runnable {
    final MainStateCallback owner;
    private final DaemonCommand result;

    ConnectionMessageRunnable(MainStateCallback owner, DaemonCommand result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        IMainActivity.showConnectionMessage(this.owner.activity, this.result);
    }
}
