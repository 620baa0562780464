/*
 * Passes each connection event from Android straight to the IServiceActivity that created it; that
 * activity hands this object to bindService and unbindService.
 */
package berserker.android.servicelib;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Forwards a service connection's events to its IServiceActivity.
 */
final class ServiceConnectionListener implements ServiceConnection {
	/**
	 * The callbacks it calls are protected abstract, and it can reach them because both classes
	 * share this package.
	 */
	private final IServiceActivity activity;

	ServiceConnectionListener(IServiceActivity activity) {
		this.activity = activity;
	}

	public void onServiceConnected(ComponentName name, IBinder binder) {
		activity.onServiceConnected(name, binder);
	}

	public void onServiceDisconnected(ComponentName name) {
		activity.onServiceDisconnected(name);
	}
}
