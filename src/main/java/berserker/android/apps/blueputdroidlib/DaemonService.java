package berserker.android.apps.blueputdroidlib;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote interface of the daemon; ServiceStub assigns each method a transaction code from 1 to 13.
 */
public abstract interface DaemonService extends IInterface {

	public abstract DeviceInfo getDeviceInfo() throws RemoteException;

	public abstract int getCount() throws RemoteException;

	public abstract void start() throws RemoteException;

	public abstract void pause() throws RemoteException;

	public abstract boolean isRunning() throws RemoteException;

	public abstract void register(Callback callback) throws RemoteException;

	public abstract void sendCommand(String command)
			throws RemoteException;

	public abstract void stop() throws RemoteException;

	public abstract void resume() throws RemoteException;

	public abstract void unregister(Callback callback) throws RemoteException;

	public abstract String getVersion() throws RemoteException;

	/**
	 * On the wire apt travels as a byte, with 1 meaning true.
	 */
	public abstract void setMode(int mode, boolean apt, int tt)
			throws RemoteException;

	public abstract int computeScore(int mode, float tt, float nt)
			throws RemoteException;
}
