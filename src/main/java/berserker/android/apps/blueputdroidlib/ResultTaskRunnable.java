package berserker.android.apps.blueputdroidlib;

/**
 * Holds one DeviceInfo2 result and, when run, adds it to the owner's activity.
 */
final class ResultTaskRunnable implements Runnable {
    final MainStateCallback owner;
    private final DeviceInfo2 result;

    ResultTaskRunnable(MainStateCallback owner, DeviceInfo2 result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        IMainActivity.showConnectionMessage(this.owner.activity, this.result);
    }
}
