package berserker.android.apps.blueputdroidlib;

import android.content.pm.PackageManager;

/**
 * The binder the service returns from onBind: runs each DaemonService call on the service.
 */
final class DaemonBinder extends ServiceStub {
	final IDaemonService service;

	DaemonBinder(IDaemonService service) {
		this.service = service;
	}

	@Override
	public final void register(Callback callback) {
		service.callbacks.register(callback);
	}

	@Override
	public final void unregister(Callback callback) {
		service.callbacks.unregister(callback);
	}

	@Override
	public final void start() {
		service.startRpc();
	}

	@Override
	public final void stop() {
		service.stopRpc();
	}

	@Override
	public final boolean isRunning() {
		return service.isEnabled();
	}

	@Override
	public final String getVersion() {
		try {
			return service.getPackageManager().getPackageInfo(service.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	@Override
	public final DeviceInfo getDeviceInfo() {
		return service.getController().getDevice();
	}

	/**
	 * Sends a key report; an unknown key is logged and nothing is sent.
	 */
	@Override
	public final void sendKey(int keyCode, boolean down, int modifiers) {
		try {
			service.getKeyboardHandler().handleKey(keyCode, down, modifiers);
		} catch (UnknownKeyException e) {
			service.logError("Unknown key " + keyCode);
		}
	}

	/**
	 * Passes a touch to the mouse handler and answers its button state.
	 */
	@Override
	public final int sendTouch(int action, float x, float y) {
		MouseHandler h = service.getMouseHandler();
		h.onTouch(action, x, y);
		return h.getButtonState();
	}

	/**
	 * A long press on the touchpad: an unmoved touch holds button 1 (2 with a second finger);
	 * answers the button state.
	 */
	@Override
	public final int longPress() {
		MouseHandler h = service.getMouseHandler();
		h.onTouchUp();
		return h.getButtonState();
	}

	/**
	 * Connects the device with the given address (command "2").
	 */
	@Override
	public final void connect(String address) {
		service.sendPacket(service.getController().newCommand("2", new String[] { address }));
	}

	/**
	 * Clients hear the state again.
	 */
	@Override
	public final void requestUpdate() {
		IDaemonService.postDaemonUpdate(service);
	}

	/**
	 * Requests the status (command "6").
	 */
	@Override
	public final void requestStatus() {
		service.getReporter().requestStatus();
	}
}
