/*
 * Receives daemon state callbacks and turns each one, except onSent, into a small Runnable posted
 * to the main activity's uiHandler. Each Runnable holds this callback and reaches the activity
 * through it, so the activity's reactions run on that handler's thread, in the order they were
 * posted.
 */
package berserker.android.apps.blueputdroidlib;

final class MainStateCallback extends CallbackStub {
    final IMainActivity activity;

    /**
     * Constructor. Shares the same outer instance as the main activity.
     */
    MainStateCallback(IMainActivity a) {
        activity = a;
    }

	@Override
	public final void onDaemonStarted() {
		activity.uiHandler.post(new MarkRunningRunnable(this));
	}

	@Override
	public final void onDaemonStopped(int code) {
		activity.uiHandler.post(new ClearConnectionRunnable(this));
	}

	/**
	 * Sent commands are ignored; only onReply passes a command on.
	 */
	@Override
	public final void onSent(DaemonCommand d) {
	}

	@Override
	public final void onPingDone() {
		activity.uiHandler.post(new ConnectLastDeviceRunnable(this));
	}

	@Override
	public final void onReply(DaemonCommand d) {
        activity.uiHandler.post(new ConnectionMessageRunnable(this, d));
	}

	@Override
	public final void onDeviceChanged() {
        activity.uiHandler.post(new RefreshConnectionRunnable(this));
	}

	@Override
	public final void onUpdate() {
        activity.uiHandler.post(new RefreshDeviceListRunnable(this));
	}
}
