package berserker.android.apps.blueputdroidlib;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of Callback: writes each call with the codes CallbackStub reads (1 daemon
 * started, 2 daemon stopped, 3 update, 4 device changed, 5 sent, 6 reply, 7 ping done).
 */
final class CallbackProxy implements Callback {
	private final IBinder remote;

	CallbackProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public final IBinder asBinder() {
		return remote;
	}

	@Override
	public final void onDaemonStarted() throws RemoteException {
		call(1, begin());
	}

	@Override
	public final void onDaemonStopped(int code) throws RemoteException {
		Parcel data = begin();
		data.writeInt(code);
		call(2, data);
	}

	@Override
	public final void onUpdate() throws RemoteException {
		call(3, begin());
	}

	@Override
	public final void onDeviceChanged() throws RemoteException {
		call(4, begin());
	}

	@Override
	public final void onSent(DaemonCommand cmd) throws RemoteException {
		Parcel data = begin();
		cmd.writeToParcel(data);
		call(5, data);
	}

	@Override
	public final void onReply(DaemonCommand cmd) throws RemoteException {
		Parcel data = begin();
		cmd.writeToParcel(data);
		call(6, data);
	}

	@Override
	public final void onPingDone() throws RemoteException {
		call(7, begin());
	}

	/**
	 * A new parcel holding the interface token.
	 */
	private static Parcel begin() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(CallbackStub.DESCRIPTOR);
		return data;
	}

	/**
	 * Sends the call, rethrows the remote exception if any, and recycles both parcels.
	 */
	private void call(int code, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
