package berserker.android.apps.blueputdroidlib;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback interface the daemon calls; BluetoothCallback maps each method to a transaction code.
 */
public interface Callback extends IInterface {

	public abstract void onPingDone() throws RemoteException;

	public abstract void onReply(DaemonCommand cmd) throws RemoteException;

	public abstract void onDeviceChanged() throws RemoteException;

	public abstract void onSent(DaemonCommand cmd) throws RemoteException;

	public abstract void onDaemonStarted() throws RemoteException;

	public abstract void onUpdate() throws RemoteException;

	public abstract void onDaemonStopped(int code) throws RemoteException;

}
