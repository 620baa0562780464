package berserker.android.apps.blueputdroidlib;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback interface the daemon calls; BluetoothCallback maps each method to a transaction code.
 */
public interface Callback extends IInterface {

	public abstract void onPause() throws RemoteException;

	public abstract void onReply(DeviceInfo2 cmd) throws RemoteException;

	public abstract void onResume() throws RemoteException;

	public abstract void onSent(DeviceInfo2 cmd) throws RemoteException;

	public abstract void onStart() throws RemoteException;

	public abstract void onStop() throws RemoteException;

	public abstract void onMode(int mode) throws RemoteException;

}
