package berserker.android.servicelib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Base of the screens: binds to getServiceClass() from onCreate to onDestroy and reports the
 * connection to onServiceConnected / onServiceDisconnected.
 */
public abstract class IServiceActivity extends SherlockActivity {
	private ServiceConnectionListener connection = null;

	protected abstract Class getServiceClass();

	protected abstract void onServiceConnected(ComponentName name, IBinder binder);

	protected abstract void onServiceDisconnected(ComponentName name);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindDaemon();
	}

	@Override
	protected void onDestroy() {
		unbindDaemon(true);
		super.onDestroy();
	}

	/** Binds to the service unless bound already. */
	protected final void bindDaemon() {
		if (connection == null) {
			ServiceConnectionListener listener = new ServiceConnectionListener(this);
			if (bindService(new Intent(this, getServiceClass()), listener, Context.BIND_AUTO_CREATE)) {
				connection = listener;
			}
		}
	}

	/**
	 * Unbinds if bound; with notify, calls onServiceDisconnected itself, since Android does not on
	 * unbind.
	 */
	protected final void unbindDaemon(boolean notify) {
		if (connection != null) {
			ServiceConnectionListener listener = connection;
			connection = null;
			unbindService(listener);
			if (notify) {
				onServiceDisconnected(new ComponentName(this, getServiceClass()));
			}
		}
	}
}
