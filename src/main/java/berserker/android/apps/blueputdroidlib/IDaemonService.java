/*
 * Bound service that owns the daemon's lifecycle and its RPC channel, and relays daemon events to
 * every bound client. onCreate installs the daemon binaries, watches Bluetooth state and syncs an
 * ongoing notification with whether the daemon runs. startRpc tails the daemon log, starts the
 * sender and receiver threads and queues a launch on a free loopback port. Events from worker
 * threads are posted through the handler and come back into the static handle and broadcast
 * methods, which notify callbacks. The keyboard, mouse and reporter handlers are rebuilt as one
 * set under the service's own monitor, which also guards the RPC socket.
 */
package berserker.android.apps.blueputdroidlib;

import android.app.Notification;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import berserker.android.corelib.PathUtils;
import berserker.android.corelib.NotificationService;
import berserker.android.corelib.LogBuffer;
import berserker.android.corelib.StringUtil;
import berserker.android.corelib.StringUtils;
import berserker.android.servicelib.TaskQueue;

import org.apache.commons.io.input.Tailer;

import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public abstract class IDaemonService extends NotificationService
	implements SharedPreferences.OnSharedPreferenceChangeListener, AppProvider, CommandListener
{
	/**
	 * Bound to the looper of the thread that constructs the service; every post method and
	 * listener callback routes its work through it.
	 */
	Handler handler = null;
	public AppPreferences settings = null;
	private DaemonController daemon = null;
	String sessionName = null;
	ServiceController controller = null;
	private KeyEventSender keyboardHandler = null;
	private MouseHandler mouseHandler = null;
	private Reporter reporter = null;
	private Tailer fileMonitor = null;
	private InetAddress localAddress = null;
	DatagramSocket rpcSocket = null;
	private TaskQueue taskQueue = new TaskQueue();
	SenderThread rpcSender = null;
	ReceiverThread rpcReceiver = null;
	/**
	 * Clients registered through the binder; each broadcast walks this list between a
	 * beginBroadcast and finishBroadcast pair.
	 */
	RemoteCallbackList callbacks = null;
	/**
	 * Null until setRunning first runs, so the first call always updates the notification.
	 */
	private Boolean running = null;
	private StateReceiver stateReceiver = null;
    private final ServiceStub binder;
    /**
     * Serializes startRpc and stopRpc so a launch and a stop cannot interleave on the same daemon
     * client.
     */
    private Object lock = new Object();
	
    /**
     * The controller must exist before initHandlers runs, because initHandlers resets it and hands
     * it to each new handler.
     */
    public IDaemonService()
    {
		super();
		
		this.callbacks = new RemoteCallbackList();
		this.binder = new DaemonBinder(this);
		this.handler = new Handler();
		this.controller = new ServiceController(this);
		
		controller.addListener(this);
		
		initHandlers();
	}
    
    /**
     * Builds the daemon client with a binaries directory made from the provider's service package
     * name joined with "bin"; returns null when there is no provider.
     */
    public static DaemonController createClient(Context context, AppProvider provider)
	 {
		 if(provider == null)
			 return null;
		 
		 return new DaemonController(context,
				 				     PathUtils.combine(
				 				    		 StringUtils.getName(
				 				    				 provider.getDaemonServiceClass().getPackage()
				 				    				 ),
				 				    				 "bin"
				 				    		 )
				 				     );
	 }
	
	/**
	 * Writes to logcat under one tag, with unknown levels falling back to debug, then posts the
	 * line so listeners receive it on the handler thread.
	 */
	private void log(int level, String msg)
	{
		switch(level)
		{
		case Log.VERBOSE:
			{
				Log.v("BlueputDroid", msg);
			
				break;
			}
			
		case Log.INFO:
			{
				Log.i("BlueputDroid", msg);
			
				break;
			}
			
		case Log.ERROR:
			{
				Log.e("BlueputDroid", msg);
			
				break;
			}
			
		default:
			{
				Log.d("BlueputDroid", msg);
			
				break;
			}
		}
		
		handler.post(new LogLineTask(this, level, msg));
	}

	/**
	 * These static entry points let worker threads hand events to the handler thread instead of
	 * touching callbacks directly.
	 */
	static void postDaemonUpdate(IDaemonService service)
	{
		service.handler.post(new DaemonUpdateTask(service));
	}

	static void postDaemonExit(IDaemonService service, int code)
	{
		service.handler.post(new DaemonExitTask(service, code));
	}

	static void writeLog(IDaemonService service, int level, String msg)
	{
		service.log(level, msg);
	}

	// Notifies every registered callback; failing callbacks are skipped
	static void broadcastReply(IDaemonService service, DaemonCommand packet)
	{
		int count = service.callbacks.beginBroadcast();
		
		while(count > 0)
		{
			count--;
			
			try
			{
				((Callback)service.callbacks.getBroadcastItem(count)).onReply(packet);
			}
			catch(RemoteException e)
			{
				
			}
		}
		
		service.callbacks.finishBroadcast();
	}
	
	/**
	 * Acts only when the state changes. Going running shows an ongoing notification that reopens
	 * the main activity; going stopped cancels it.
	 */
	private void setRunning(boolean runningValue)
	{
		if(running == null || running != runningValue)
		{
			running = runningValue;
			 
			 if(runningValue)
			 {
				 String title = getAppName() + " is running";
				 Notification notification = new Notification(AppResources.notificationIcon, title, System.currentTimeMillis());
				 notification.flags |= Notification.FLAG_ONGOING_EVENT;

				 Intent notificationIntent = new Intent(this, getMainActivityClass());
			 	 notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | 
			 								 Intent.FLAG_ACTIVITY_CLEAR_TOP |
			 								 Intent.FLAG_ACTIVITY_SINGLE_TOP);
			 	 PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
			 	 notification.setLatestEventInfo(getApplicationContext(), title, getAppName(), contentIntent);
			 	 showNotification(notification);
			 }
			 else
			 {
				 cancelNotification();
			 }
		}
	}

	/**
	 * Order matters here. Ping is cleared and clients notified first; then the socket is closed
	 * under the same monitor getRpcSocket uses, so the next start creates a new socket.
	 */
	static void handleDaemonStopped(IDaemonService service, int code)
	{
		service.controller.clearPing();
		
		int count = service.callbacks.beginBroadcast();
		
		while(count > 0)
		{
			count--;
			
			try
			{
				((Callback)service.callbacks.getBroadcastItem(count)).onDaemonStopped(code);
			}
			catch(RemoteException e)
			{
				
			}
		}
		
		service.callbacks.finishBroadcast();
		
		synchronized(service)
		{
			if(service.rpcSocket != null)
			{
				service.rpcSocket.close();
				service.rpcSocket = null;
			}
		}
		
		// Each thread is asked to shut down and then joined; the field is cleared even if the join
		// throws, so startRpc will create a new thread.
		if(service.rpcSender != null)
		{
			service.rpcSender.shutdown();
			
			try
			{
				service.rpcSender.join();
			}
			catch(Exception e)
			{
				
			}
			finally
			{
				service.rpcSender = null;
			}
		}
		
		if(service.rpcReceiver != null)
		{
			service.rpcReceiver.shutdown();
			
			try
			{
				service.rpcReceiver.join();
			}
			catch(Exception e)
			{
				
			}
			finally
			{
				service.rpcReceiver = null;
			}
		}
		
		// Handlers are rebuilt with a reset controller, so no state from the stopped session
		// carries over.
		service.initHandlers();
		service.setRunning(false);
	}

	static void broadcastSent(IDaemonService service, DaemonCommand packet)
	{
		int count = service.callbacks.beginBroadcast();
		
		while(count > 0)
		{
			count--;
			
			try
			{
				((Callback)service.callbacks.getBroadcastItem(count)).onSent(packet);
			}
			catch(RemoteException e)
			{
				
			}
		}
		
		service.callbacks.finishBroadcast();
	}

	/**
	 * Trims each daemon output line and drops blank ones; the rest go to the shared log buffer at
	 * INFO level.
	 */
	static void handleOutputLine(String line)
	{
		String trimmed = line.trim();
		
		if(!StringUtil.isEmpty(trimmed))
			LogBuffer.getInstance().append(Log.INFO, trimmed);
	}

	static void postDaemonStart(IDaemonService service)
	{
		service.handler.post(new DaemonStartTask(service));
	}

	/**
	 * Ping restarts before clients hear of the start, and the notification is shown last.
	 */
	static void handleDaemonStarted(IDaemonService service)
	{
		service.controller.restartPing();
		
		int count = service.callbacks.beginBroadcast();
		
		while(count > 0)
		{
			count--;
			
			try
			{
				((Callback)service.callbacks.getBroadcastItem(count)).onDaemonStarted();
			}
			catch(RemoteException e)
			{
				
			}
		}
		
		service.callbacks.finishBroadcast();
		
		service.setRunning(true);
	}

	static void broadcastUpdate(IDaemonService service)
	{
		int count = service.callbacks.beginBroadcast();
		
		while(count > 0)
		{
			count--;
			
			try
			{
				((Callback)service.callbacks.getBroadcastItem(count)).onUpdate();
			}
			catch(RemoteException e)
			{
				
			}
		}
		
		service.callbacks.finishBroadcast();
	}

	static void broadcastPingDone(IDaemonService service)
	{
		int count = service.callbacks.beginBroadcast();
		
		while(count > 0)
		{
			count--;
			
			try
			{
				((Callback)service.callbacks.getBroadcastItem(count)).onPingDone();
			}
			catch(RemoteException e)
			{
				
			}
		}
		
		service.callbacks.finishBroadcast();
	}

	static void broadcastDeviceChanged(IDaemonService service)
	{
		int count = service.callbacks.beginBroadcast();
		
		while(count > 0)
		{
			count--;
			
			try
			{
				((Callback)service.callbacks.getBroadcastItem(count)).onDeviceChanged();
			}
			catch(RemoteException e)
			{
				
			}
		}
		
		service.callbacks.finishBroadcast();
	}
	
	/**
	 * Does its work only while settings is unset, so repeated calls are no-ops; it always returns
	 * true.
	 */
	private boolean initialize()
	{
		 if(settings == null)
		 {
			 // Listens for adapter on/off, bonding, and ACL connect and disconnect so device
			 // changes reach the service.
			 if(stateReceiver == null)
			 {
				 stateReceiver = new StateReceiver(this);
				 IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
				 filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
				 filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
				 filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
				 registerReceiver(stateReceiver, filter);
			 }
			 
			 // A binary install failure is logged, but setup continues.
			 daemon = createClient(this, this);

			 try
			 {
				 if(daemon != null)
					 daemon.installBinaries();
			 }
			 catch(Exception e)
			 {
				 log(Log.ERROR, e.getMessage());
			 }

			 if(settings == null)
			 {
				 settings = new AppPreferences(this);
				 settings.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
			 }

			 // Syncs the notification with a daemon that may already be running from before the
			 // service was created.
			 setRunning(isEnabled());
		 }
		 
		 return true;
	}

	/**
	 * Replaces all three handlers under this monitor; the getters use the same monitor, so callers
	 * never see a mix of old and new handlers.
	 */
	final void initHandlers()
	{
		synchronized(this)
		{
			controller.reset();
			keyboardHandler = new KeyEventSender(this, controller);
			mouseHandler = new MouseHandler(this, controller, getMouseSpeed());
			reporter = new Reporter(this, controller);
		}
	}
		
	/**
	 * The Integer setting is promoted to float by the ternary, so no integer division occurs. For
	 * example, 55 gives 10*55/100 = 5.5, and with no settings 10f gives 1.0.
	 */
	private float getMouseSpeed()
	{
		return 10 * (settings != null ? 
					 	  (Integer)settings.getMouseSpeed().getValue() : 
						   10f) / 100;
	}
	
	/**
	 * Binds a loopback socket to port 0 so the system picks a free port, reads that port and
	 * closes the socket; 8391 is used when this fails.
	 */
	private int findAvailablePort()
	{
		int ret = 8391;
		
		try
		{
			DatagramSocket socket = new DatagramSocket(0, getLocalAddress());
			
			if(socket != null)
			{
				ret = socket.getLocalPort();
				socket.close();
			}
		}
		catch(Exception e)
		{
			log(Log.ERROR, "peekAvailableRPCPort: " + e.getMessage());
		}
		
		return ret;
	}

	/**
	 * A packet is dropped silently when no sender thread exists, i.e. before startRpc or after the
	 * daemon stops.
	 */
	public final void sendPacket(DaemonCommand packet)
	{
		if(packet != null)
		{
			// read once: the daemon-stopped handler may clear the field meanwhile
			SenderThread reader = rpcSender;
			if(reader != null)
			{
				getController().sendCommand(packet);
				reader.enqueue(packet);
			}
		}
	}
	
	public final void logInfo(String str)
	{
		log(Log.INFO, str);
	}

	@Override
	public final void onCommandReply(DaemonCommand packet)
	{
		handler.post(new CommandReplyTask(this, packet));
	}

	public final void logError(String str)
	{
		log(Log.ERROR, str);
	}

	@Override
	public final void onCommandSent(DaemonCommand packet)
	{
		handler.post(new CommandSentTask(this, packet));
	}

	/**
	 * False when no daemon client was created.
	 */
	public final boolean isEnabled()
	{
		return daemon == null ? 
				false : 
				daemon.isRunning();
	}
	
	/**
	 * Resolves the loopback address lazily. On failure it returns null, and the next call tries
	 * again.
	 */
	public final InetAddress getLocalAddress()
	{
		synchronized(this)
		{
			if(localAddress == null)
			{
				try
				{
					localAddress = InetAddress.getByName("127.0.0.1");
				}
				catch (UnknownHostException e)
				{
					log(Log.ERROR, "ensureLocalAddress: " + e.getMessage());
				}
			}
		}
		
		return localAddress;
	}
	
	/**
	 * Creates an unbound UDP socket lazily with a one-second receive timeout. On failure it
	 * returns null, and the next call retries.
	 */
	public final DatagramSocket getRpcSocket()
	{
		synchronized(this)
		{
			if(rpcSocket == null)
			{
				try
				{
					rpcSocket = new DatagramSocket();
					rpcSocket.setSoTimeout(1000);
				}
				catch(SocketException e)
				{
					log(Log.ERROR, "ensureRPCSocket: " + e.getMessage());
				}
			}
		}
		
		return rpcSocket;
	}

	/**
	 * Does nothing while the daemon already runs. Otherwise it resets the handlers before taking
	 * the lock, so the new session starts clean.
	 */
	public final void startRpc()
	{
		if(!isEnabled())
		{
			initHandlers();
			
			synchronized(lock)
			{
				DaemonController dc = daemon;
				
				if(dc != null)
				{
					dc.clearState();
	
					String path = dc.getLogPath();
	
					// The log tailer is created once and kept across restarts until onDestroy
					// stops it.
					if(fileMonitor == null)
						fileMonitor = Tailer.create(new File(path), new LogTailListener(this, "", path, handler));
	
					if(rpcSender == null)
					{
						rpcSender = new SenderThread(this);
						rpcSender.start();
					}
	
					if(rpcReceiver == null)
					{
						rpcReceiver = new ReceiverThread(this);
						rpcReceiver.start();
					}
	
					// The launch runs on the task queue rather than on the caller's thread;
					// stopRpc cancels it.
					taskQueue.execute(new DaemonLaunchTask(this, dc, findAvailablePort()));
				}
			}
		}
	}

	/**
	 * Returns false only when the daemon client refuses to stop; with no client it reports
	 * success.
	 */
	public final boolean stopRpc()
	{
		boolean ret = true;
		
		synchronized(lock)
		{
			DaemonController dc = daemon;
			
			if(dc != null)
			{
				if(!dc.stopDaemon())
				{
					ret = false;
				}
				else
				{
					taskQueue.cancel();
				}
			}
		}

		return ret;
	}
	
	public final DaemonController getClient()
	{
		return daemon;
	}
	
	/**
	 * Each getter reads under the same monitor initHandlers writes under.
	 */
	public final ServiceController getController()
	{
		synchronized(this)
		{
			return this.controller;
		}
	}
	
	public final KeyEventSender getKeyboardHandler()
	{
		synchronized(this)
		{
			return this.keyboardHandler;
		}
	}
	
	public final MouseHandler getMouseHandler()
	{
		synchronized(this)
		{
			return this.mouseHandler;
		}
	}
	
	public final Reporter getReporter()
	{
		synchronized(this)
		{
			return this.reporter;
		}
	}
	
	@Override
	public final void onPingDone()
	{
		handler.post(new PingDoneTask(this));
	}

	@Override
	public final void onDeviceChanged()
	{
		handler.post(new DeviceChangedTask(this));
	}
	
	@Override
	public IBinder onBind(Intent intent)
	{
    	return binder;
	}

    @Override
    public void onCreate()
    {
		super.onCreate();

		initialize();
    }

    /**
     * Stops the daemon first, then removes the receiver, tailer and preference listener, clears
     * the notification, and drops all callbacks before the base class tears down.
     */
    @Override
    public void onDestroy()
    {
		stopRpc();

		if(stateReceiver != null)
		{
			unregisterReceiver(stateReceiver);
			
			stateReceiver = null;
		}

		if(fileMonitor != null)
		{
			fileMonitor.stop();
			fileMonitor = null;
		}

		if(settings != null)
		{
			settings.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
			settings = null;
		}
		
		cancelNotification();
		
		callbacks.kill();
		
		super.onDestroy();
    }

	/**
	 * A null key is handled like a change to every setting; sensitivity is updated under the
	 * monitor so it cannot race with initHandlers replacing the mouse handler.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
	{
		if(key == null ||
		   key.equals( "mouse_speed" ) )
		{
			synchronized(this)
			{
				if(mouseHandler != null)
					mouseHandler.setSensitivity(getMouseSpeed());
			}
		}
	}
	
	/**
	 * The older start entry point forwards to onStartCommand with zero flags.
	 */
	@Override
    public void onStart(Intent intent, int startId)
    {
    	onStartCommand(intent, 0, startId);
    }

	/**
	 * TOGGLE, START and STOP are checked in that order, and the first true extra wins; TOGGLE asks
	 * for the opposite of the current state. The service always returns START_STICKY, whatever the
	 * request.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Boolean value = null; 
		
    	if(intent != null)
		{
    		if(intent.getBooleanExtra("TOGGLE", false))
    		{
    			value = !isEnabled();
    		}
    		else if(intent.getBooleanExtra("START", false))
    		{
    			value = true;
    		}
    		else if(intent.getBooleanExtra("STOP", false))
    		{
    			value = false;
    		}
		}

    	boolean sticky = false;
    	
    	if(value != null)
    	{
	    	// Posts a toggle only when the requested state differs. For example, START while the
	    	// daemon runs gives true == true, so nothing is posted.
	    	if(value != isEnabled())
	    	{
				handler.post(new DaemonToggleTask(this, value));
				
				sticky = true;
	    	}
    	}
	    	
		// The toggle is only posted, so this syncs the notification with the state before the
		// toggle runs.
		if(sticky)
			setRunning(isEnabled());

		return START_STICKY;
	}
}
