package berserker.android.apps.blueputdroidlib;

/**
 * Every callback is posted to uiHandler, so the activity's work runs on that handler's thread and
 * not inside the callback.
 */
final class MainStateCallback extends BluetoothCallback {
    final IMainActivity activity;

    /**
     * Constructor. Shares the same outer instance as the main activity.
     */
    MainStateCallback(IMainActivity a) {
        activity = a;
    }

	@Override
	public final void onStart() {
		activity.uiHandler.post(new RefreshDevicesRunnable(this));
	}

	@Override
	public final void onMode(int state) {
		activity.uiHandler.post(new NotifyStatusRunnable(this));
	}

	/**
	 * Discovered devices are ignored; only onReply passes a device on.
	 */
	@Override
	public final void onSent(DeviceInfo2 d) {
	}

	@Override
	public final void onPause() {
		activity.uiHandler.post(new ResetRunnable(this));
	}

	@Override
	public final void onReply(DeviceInfo2 d) {
        activity.uiHandler.post(new ResultTaskRunnable(this, d));
	}

	@Override
	public final void onResume() {
        activity.uiHandler.post(new ActivityTaskRunnable(this));
	}

	@Override
	public final void onStop() {
        activity.uiHandler.post(new StopRunnable(this));
	}
}
