package berserker.android.apps.blueputdroidlib;

/**
 * Posted on the service's handler when the current device changes (clients hear onDeviceChanged).
 */
final class DeviceChangedTask implements Runnable {
	final IDaemonService service;

	DeviceChangedTask(IDaemonService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		IDaemonService.broadcastDeviceChanged(service);
	}
}
