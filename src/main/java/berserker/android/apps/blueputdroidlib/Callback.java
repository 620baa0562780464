package berserker.android.apps.blueputdroidlib;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback interface the service calls on its clients; CallbackStub maps each method to a
 * transaction code.
 */
public interface Callback extends IInterface {

	void onPingDone() throws RemoteException;

	void onReply(DaemonCommand cmd) throws RemoteException;

	void onDeviceChanged() throws RemoteException;

	void onSent(DaemonCommand cmd) throws RemoteException;

	void onDaemonStarted() throws RemoteException;

	void onUpdate() throws RemoteException;

	void onDaemonStopped(int code) throws RemoteException;

}
