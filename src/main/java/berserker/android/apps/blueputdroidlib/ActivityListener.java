package berserker.android.apps.blueputdroidlib;

/**
 * Callback of the keyboard and sixaxis screens: closes the screen on its UI thread when the daemon
 * stops, and ignores the other events.
 */
final class ActivityListener extends CallbackStub {
	final IDeviceActivity activity;

	ActivityListener(IDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDaemonStopped(int code) {
		activity.runOnUiThread(new FinishActivityRunnable(activity));
	}

	@Override
	public final void onDaemonStarted() {
	}

	@Override
	public final void onUpdate() {
	}

	@Override
	public final void onPingDone() {
	}

	@Override
	public final void onDeviceChanged() {
	}

	@Override
	public final void onSent(DaemonCommand cmd) {
	}

	@Override
	public final void onReply(DaemonCommand cmd) {
	}
}
