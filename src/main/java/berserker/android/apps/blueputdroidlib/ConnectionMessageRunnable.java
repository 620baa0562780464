package berserker.android.apps.blueputdroidlib;

/**
 * Holds one DaemonCommand reply and, when run, shows its connection message on the owner's
 * activity.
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
