package berserker.android.apps.blueputdroidlib;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote interface of the daemon; ServiceStub assigns each method a transaction code from 1 to 13.
 */
public abstract interface DaemonService extends IInterface {

	public abstract DeviceInfo getDeviceInfo() throws RemoteException;

	public abstract int longPress() throws RemoteException;

	public abstract void start() throws RemoteException;

	public abstract void requestUpdate() throws RemoteException;

	public abstract boolean isRunning() throws RemoteException;

	public abstract void register(Callback callback) throws RemoteException;

	public abstract void connect(String address)
			throws RemoteException;

	public abstract void stop() throws RemoteException;

	public abstract void requestStatus() throws RemoteException;

	public abstract void unregister(Callback callback) throws RemoteException;

	public abstract String getVersion() throws RemoteException;

	/**
	 * On the wire down travels as a byte, with 1 meaning true.
	 */
	public abstract void sendKey(int keyCode, boolean down, int modifiers)
			throws RemoteException;

	public abstract int sendTouch(int action, float x, float y)
			throws RemoteException;
}
