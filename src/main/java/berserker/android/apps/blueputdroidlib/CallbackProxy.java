package berserker.android.apps.blueputdroidlib;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of Callback: writes each call with the codes BluetoothCallback reads (1 start,
 * 2 mode, 3 stop, 4 resume, 5 sent, 6 reply, 7 pause).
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
	public final void onStart() throws RemoteException {
		call(1, begin());
	}

	@Override
	public final void onMode(int mode) throws RemoteException {
		Parcel data = begin();
		data.writeInt(mode);
		call(2, data);
	}

	@Override
	public final void onStop() throws RemoteException {
		call(3, begin());
	}

	@Override
	public final void onResume() throws RemoteException {
		call(4, begin());
	}

	@Override
	public final void onSent(DeviceInfo2 cmd) throws RemoteException {
		Parcel data = begin();
		cmd.writeToParcel(data);
		call(5, data);
	}

	@Override
	public final void onReply(DeviceInfo2 cmd) throws RemoteException {
		Parcel data = begin();
		cmd.writeToParcel(data);
		call(6, data);
	}

	@Override
	public final void onPause() throws RemoteException {
		call(7, begin());
	}

	/**
	 * A new parcel holding the interface token.
	 */
	private static Parcel begin() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(BluetoothCallback.DESCRIPTOR);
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
