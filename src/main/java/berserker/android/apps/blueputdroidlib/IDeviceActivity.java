/*
 * Activity base that holds a wake lock while in the foreground, subject to the wake-lock setting,
 * and closes itself when the daemon service disconnects. onResume requests the lock and onPause
 * releases it. A change to wake_lock, or a null key, requests the lock again, and updateWakeLock
 * releases it when the setting is off. The callback it registers with the service is an
 * ActivityListener bound to this activity.
 */
package berserker.android.apps.blueputdroidlib;

import android.content.ComponentName;
import android.content.SharedPreferences;

import berserker.android.corelib.WakeLockHolder;

public abstract class IDeviceActivity extends IDaemonActivity
{
	private WakeLockHolder wakeLock = null;

	public IDeviceActivity()
	{

	}

	/**
	 * A disabled setting overrides any request and turns it into a release. The holder is created
	 * on the first acquire and reused afterwards.
	 */
	private void updateWakeLock(boolean value)
	{
		AppPreferences settings = getSettings();
		
		if(settings != null && !((Boolean)settings.getWakeLock().getValue()))
			value = false;

		if(value)
		{
			if(wakeLock == null)
			{
				wakeLock = new WakeLockHolder(getAppName());
			}

			wakeLock.acquire(this);
		}
		else if (wakeLock != null)
		{
			wakeLock.release();
		}
	}

	@Override
	protected final void onServiceDisconnected(ComponentName name)
	{
		// The base class unregisters the callback and clears the service before the activity
		// closes.
		super.onServiceDisconnected(name);

		finish();
	}

	@Override
	public final Callback createCallback()
	{
		return new ActivityListener(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		updateWakeLock(false);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		updateWakeLock(true);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
	{
		super.onSharedPreferenceChanged(prefs, key);

		if(key == null ||
		   key.equals( "wake_lock" ) )
			updateWakeLock(true);
	}
}
