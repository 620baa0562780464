package berserker.android.apps.blueputdroidlib;

/**
 * Posted task that, when run, refreshes the connection state of the owner's activity.
 */
final class RefreshConnectionRunnable implements Runnable {
    final MainStateCallback owner;

    RefreshConnectionRunnable(MainStateCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        IMainActivity.refreshConnectionState(this.owner.activity);
    }
}
