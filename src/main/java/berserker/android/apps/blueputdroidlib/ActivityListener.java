package berserker.android.apps.blueputdroidlib;

/**
 * Callback of the keyboard and sixaxis screens: closes the screen on its UI thread when the daemon
 * stops, and ignores the other events.
 */
final class ActivityListener extends BluetoothCallback {
	final IDeviceActivity activity;

	ActivityListener(IDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMode(int mode) {
		activity.runOnUiThread(new FinishActivityRunnable(activity));
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onStop() {
	}

	@Override
	public final void onPause() {
	}

	@Override
	public final void onResume() {
	}

	@Override
	public final void onSent(DeviceInfo2 cmd) {
	}

	@Override
	public final void onReply(DeviceInfo2 cmd) {
	}
}
