package berserker.android.apps.blueputdroidlib;

/**
 * Posted task that, when run, refreshes the device list of the owner's activity.
 */
final class ActivityTaskRunnable implements Runnable {
    final MainStateCallback owner;

    ActivityTaskRunnable(MainStateCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        IMainActivity.refreshConnectionState(this.owner.activity);
    }
}
