/*
 * Requests daemon status by sending command "6", built by the controller so it gets the next id
 * and the default timeout.
 */
package berserker.android.apps.blueputdroidlib;

public final class Reporter {

	private IDaemonService service = null;
	private ServiceController controller = null;

	// -- Init
	public Reporter(IDaemonService service, ServiceController controller) {
		this.service = service;
		this.controller = controller;
	}

	// -- Public
	public final void requestStatus() {
		service.sendPacket(controller
				.newCommand("6"));
	}

}
