package berserker.android.apps.blueputdroidlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the Bluetooth broadcasts (adapter state, bonding, ACL) and lets the clients hear the
 * state again, so the main screen reloads its device list.
 */
final class StateReceiver extends BroadcastReceiver {
	final IDaemonService service;

	StateReceiver(IDaemonService service) {
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		IDaemonService.postDaemonUpdate(service);
	}
}
