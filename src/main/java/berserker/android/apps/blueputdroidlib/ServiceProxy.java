/*
 * Turns each DaemonService call into one synchronous binder transaction. begin() writes the
 * interface token, the method adds its arguments, and call() transacts under the method's code and
 * checks for a remote exception; methods with a result then read it before recycling the reply.
 * Parcels carry no field names, so the codes and the order of writes and reads must match the
 * receiving side exactly.
 */
package berserker.android.apps.blueputdroidlib;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of DaemonService: writes each call with the codes ServiceStub reads (1 to 13).
 */
final class ServiceProxy implements DaemonService {
	private final IBinder remote;

	ServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public final IBinder asBinder() {
		return remote;
	}

	@Override
	public final void register(Callback callback) throws RemoteException {
		Parcel data = begin();
		// A null callback is sent as a null binder instead of failing on this side.
		data.writeStrongBinder(callback != null ? callback.asBinder() : null);
		call(1, data).recycle();
	}

	@Override
	public final void unregister(Callback callback) throws RemoteException {
		Parcel data = begin();
		data.writeStrongBinder(callback != null ? callback.asBinder() : null);
		call(2, data).recycle();
	}

	@Override
	public final void start() throws RemoteException {
		call(3, begin()).recycle();
	}

	@Override
	public final void stop() throws RemoteException {
		call(4, begin()).recycle();
	}

	@Override
	public final boolean isRunning() throws RemoteException {
		Parcel reply = call(5, begin());
		try {
			// The flag travels as one byte; any value but 1 reads as false.
			return reply.readByte() == 1;
		} finally {
			reply.recycle();
		}
	}

	@Override
	public final String getVersion() throws RemoteException {
		Parcel reply = call(6, begin());
		try {
			return reply.readString();
		} finally {
			reply.recycle();
		}
	}

	/**
	 * A leading byte tells whether a device follows; 0 gives null.
	 */
	@Override
	public final DeviceInfo getDeviceInfo() throws RemoteException {
		Parcel reply = call(7, begin());
		try {
			DeviceInfo device = null;
			// For example, a reply of byte 0 leaves device null and reads nothing more, while byte
			// 1 is followed by the device's fields.
			if (reply.readByte() == 1) {
				device = new DeviceInfo();
				device.readFromParcel(reply);
			}
			return device;
		} finally {
			reply.recycle();
		}
	}

	@Override
	public final void sendKey(int keyCode, boolean down, int modifiers) throws RemoteException {
		Parcel data = begin();
		data.writeInt(keyCode);
		// The boolean is sent as byte 1 or 0, between the two ints.
		data.writeByte((byte) (down ? 1 : 0));
		data.writeInt(modifiers);
		call(8, data).recycle();
	}

	@Override
	public final int sendTouch(int action, float x, float y) throws RemoteException {
		Parcel data = begin();
		data.writeInt(action);
		data.writeFloat(x);
		data.writeFloat(y);
		Parcel reply = call(9, data);
		try {
			return reply.readInt();
		} finally {
			reply.recycle();
		}
	}

	@Override
	public final int longPress() throws RemoteException {
		Parcel reply = call(10, begin());
		try {
			return reply.readInt();
		} finally {
			reply.recycle();
		}
	}

	@Override
	public final void connect(String address) throws RemoteException {
		Parcel data = begin();
		data.writeString(address);
		call(11, data).recycle();
	}

	@Override
	public final void requestUpdate() throws RemoteException {
		call(12, begin()).recycle();
	}

	@Override
	public final void requestStatus() throws RemoteException {
		call(13, begin()).recycle();
	}

	/**
	 * A new parcel holding the interface token.
	 */
	private static Parcel begin() {
		Parcel data = Parcel.obtain();
		// The token goes first so the receiving side can check that the call is meant for this
		// interface.
		data.writeInterfaceToken(ServiceStub.DESCRIPTOR);
		return data;
	}

	/**
	 * Sends the call, recycles its data and rethrows the remote exception if any; the caller reads
	 * and recycles the reply.
	 */
	private Parcel call(int code, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			// Flags 0 make this a two-way call that blocks until the reply is filled.
			remote.transact(code, data, reply, 0);
			reply.readException();
		} catch (RemoteException e) {
			// The caller never gets this reply, so it is recycled here before rethrowing.
			reply.recycle();
			throw e;
		} finally {
			// Runs on success and failure alike, so callers must not use data after call returns.
			data.recycle();
		}
		return reply;
	}
}
