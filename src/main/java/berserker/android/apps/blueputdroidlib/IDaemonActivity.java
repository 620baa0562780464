/*
 * Base activity that binds to the daemon service, registers a callback with it while connected,
 * and listens for shared-preference changes between onCreate and onDestroy. On connect the binder
 * is wrapped as a DaemonService, and the subclass's createCallback result is registered. On
 * disconnect the callback is unregistered and both fields are cleared. Because of that, each new
 * connection normally gets a freshly created callback. Subclasses supply createCallback and the
 * daemon service class, which getServiceClass forwards to the base service activity.
 */
package berserker.android.apps.blueputdroidlib;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import berserker.android.servicelib.IServiceActivity;

public abstract class IDaemonActivity extends IServiceActivity
	implements SharedPreferences.OnSharedPreferenceChangeListener, AppProvider
{
	private AppPreferences settings = null;
	protected DaemonService service = null;
	private Callback callback = null;
	
	public IDaemonActivity()
	{
		
	}
	
	@Override
	protected void onServiceDisconnected(ComponentName name)
	{
		try
		{
			// Unregisters only if a connection actually registered a callback. A failing remote
			// call is ignored, and the finally block still clears both fields so no stale binder
			// is reused.
			if(service != null && callback != null)
			{
				service.unregister(callback);
			}
		}
		catch(RemoteException e)
		{
			
		}
		finally
		{
			service = null;
			callback = null;
		}
	}

	@Override
	protected void onServiceConnected(ComponentName name, IBinder binder)
	{
		try
		{
			service = ServiceStub.asInterface(binder);
			
			if(service != null)
			{
				// The callback is created lazily. If an earlier connection left one set, it is
				// registered again rather than replaced.
				service.register(callback == null ? (callback = createCallback()) : callback);
			}
		}
		catch(RemoteException e)
		{
			
		}
	}
	
	public abstract Callback createCallback();

	public final DaemonService getService()
	{
		return service;
	}
	
	protected final AppPreferences getSettings()
	{
		// Preferences are created on first use and then shared by onCreate, onDestroy and
		// subclasses.
		if(settings == null)
			settings = new AppPreferences(this);
			
		return settings;
	}

	public final boolean isDaemonRunning()
	{
		// Reports false both when no service is bound and when the remote call fails.
		try
		{
			if(service != null)
				return service.isRunning();
		}
		catch(RemoteException e)
		{
			
		}
				
		return false;
	}
	
	@Override
	protected final Class getServiceClass()
	{
		return getDaemonServiceClass();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		AppPreferences settings = getSettings();
		
		if(settings != null)
		{
			SharedPreferences prefs = settings.getSharedPreferences();
			
			if(prefs != null)
				prefs.registerOnSharedPreferenceChangeListener(this);
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Unregisters only if onCreate already created the preferences; otherwise there is nothing
		// to remove.
		if(settings != null)
		{
			SharedPreferences prefs = settings.getSharedPreferences();
			
			if(prefs != null)
				prefs.unregisterOnSharedPreferenceChangeListener(this);
		}
	}

	/**
	 * Empty hook; subclasses override it to react to setting changes.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
	{
		
	}
}
