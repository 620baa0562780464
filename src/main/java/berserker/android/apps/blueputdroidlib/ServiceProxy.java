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
		data.writeStrongBinder(callback != null ? callback.asBinder() : null);
		call(1, data);
	}

	@Override
	public final void unregister(Callback callback) throws RemoteException {
		Parcel data = begin();
		data.writeStrongBinder(callback != null ? callback.asBinder() : null);
		call(2, data);
	}

	@Override
	public final void start() throws RemoteException {
		call(3, begin());
	}

	@Override
	public final void stop() throws RemoteException {
		call(4, begin());
	}

	@Override
	public final boolean isRunning() throws RemoteException {
		Parcel data = begin();
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(5, data, reply, 0);
			reply.readException();
			return reply.readByte() == 1;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final String getVersion() throws RemoteException {
		Parcel data = begin();
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(6, data, reply, 0);
			reply.readException();
			return reply.readString();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * A leading byte tells whether a device follows; 0 gives null.
	 */
	@Override
	public final DeviceInfo getDeviceInfo() throws RemoteException {
		Parcel data = begin();
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(7, data, reply, 0);
			reply.readException();
			DeviceInfo device = null;
			if (reply.readByte() == 1) {
				device = new DeviceInfo();
				device.readFromParcel(reply);
			}
			return device;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void setMode(int mode, boolean apt, int tt) throws RemoteException {
		Parcel data = begin();
		data.writeInt(mode);
		data.writeByte((byte) (apt ? 1 : 0));
		data.writeInt(tt);
		call(8, data);
	}

	@Override
	public final int computeScore(int mode, float tt, float nt) throws RemoteException {
		Parcel data = begin();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInt(mode);
			data.writeFloat(tt);
			data.writeFloat(nt);
			remote.transact(9, data, reply, 0);
			reply.readException();
			return reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final int getCount() throws RemoteException {
		Parcel data = begin();
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(10, data, reply, 0);
			reply.readException();
			return reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void sendCommand(String command) throws RemoteException {
		Parcel data = begin();
		data.writeString(command);
		call(11, data);
	}

	@Override
	public final void pause() throws RemoteException {
		call(12, begin());
	}

	@Override
	public final void resume() throws RemoteException {
		call(13, begin());
	}

	/**
	 * A new parcel holding the interface token.
	 */
	private static Parcel begin() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(ServiceStub.DESCRIPTOR);
		return data;
	}

	/**
	 * Sends a call without result, rethrows the remote exception if any, and recycles both
	 * parcels.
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
