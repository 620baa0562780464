/*
 * Remote interface of the daemon service that clients call through a binder. It covers starting
 * and stopping, callback registration, device connection, status and update requests, and
 * forwarding key and touch input. ServiceStub maps each method to a numbered transaction on the
 * receiving side.
 */
package berserker.android.apps.blueputdroidlib;

import android.os.IInterface;
import android.os.RemoteException;

public interface DaemonService extends IInterface {

	DeviceInfo getDeviceInfo() throws RemoteException;

	int longPress() throws RemoteException;

	void start() throws RemoteException;

	void requestUpdate() throws RemoteException;

	boolean isRunning() throws RemoteException;

	void register(Callback callback) throws RemoteException;

	void connect(String address)
			throws RemoteException;

	void stop() throws RemoteException;

	void requestStatus() throws RemoteException;

	void unregister(Callback callback) throws RemoteException;

	String getVersion() throws RemoteException;

	/**
	 * On the wire down travels as a byte, with 1 meaning true.
	 */
	void sendKey(int keyCode, boolean down, int modifiers)
			throws RemoteException;

	int sendTouch(int action, float x, float y)
			throws RemoteException;
}
