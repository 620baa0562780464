/*
 * Dispatches calls to the daemon service's binder interface on the service side. onTransact checks
 * each call's interface token and reads the arguments in the order the caller wrote them. It then
 * calls the abstract DaemonService method and writes a no-exception marker, followed by the result
 * if there is one. asInterface returns the local object within this process and otherwise wraps
 * the binder in ServiceProxy. Codes 1 to 13 and their parcel layouts must match the calling side.
 */
package berserker.android.apps.blueputdroidlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import berserker.android.corelib.StringUtil;

public abstract class ServiceStub extends Binder implements DaemonService {

	// -- Constants
	static final String DESCRIPTOR = StringUtil.nameOf(DaemonService.class);

	// -- Init
	public ServiceStub() {
		attachInterface(this, DESCRIPTOR);
	}

	// -- Public methods
	public static DaemonService asInterface(IBinder binder) {
		if (binder != null) {
			IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
			if (iInterface != null && iInterface instanceof DaemonService) {
				return (DaemonService) iInterface;
			}
		}
		return new ServiceProxy(binder);
	}

	// -- IBinder
	public IBinder asBinder() {
		return this;
	}

	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		boolean val;
		switch (code) {

		case 1:
			data.enforceInterface(DESCRIPTOR);
			// The callback arrives as a binder and is wrapped by CallbackStub.asInterface, so a
			// callback from the same process is used directly; unregister below does the same.
			register(CallbackStub.asInterface(data.readStrongBinder()));
			reply.writeNoException();
			val = true;
			break;

		case 2:
			data.enforceInterface(DESCRIPTOR);
			unregister(CallbackStub.asInterface(data.readStrongBinder()));
			reply.writeNoException();
			val = true;
			break;

		case 3:
			data.enforceInterface(DESCRIPTOR);
			start();
			reply.writeNoException();
			val = true;
			break;

		case 4:
			data.enforceInterface(DESCRIPTOR);
			stop();
			reply.writeNoException();
			val = true;
			break;

		case 5:
			data.enforceInterface(DESCRIPTOR);
			boolean result_isRunning = isRunning();
			reply.writeNoException();
			// The boolean travels as a byte, 1 for true.
			reply.writeByte((byte) (result_isRunning ? 1 : 0));
			val = true;
			break;

		case 6:
			data.enforceInterface(DESCRIPTOR);
			String result_getVersion = getVersion();
			reply.writeNoException();
			reply.writeString(result_getVersion);
			val = true;
			break;

		case 7:
			data.enforceInterface(DESCRIPTOR);
			DeviceInfo result_getDevice = getDeviceInfo();
			reply.writeNoException();
			// A presence byte comes first: 0 means no device, and 1 means a DeviceInfo follows in
			// writeToParcel's order. The reader must check this byte before calling
			// readFromParcel.
			if (result_getDevice != null) {
				reply.writeByte((byte) 1);
				result_getDevice.writeToParcel(reply);
			} else {
				reply.writeByte((byte) 0);
			}
			val = true;
			break;

		case 8:
			data.enforceInterface(DESCRIPTOR);
			// Read in the order sent: key code int, down byte (1 is true), modifiers int.
			sendKey(data.readInt(), data.readByte() == 1,
					data.readInt());
			reply.writeNoException();
			val = true;
			break;

		case 9:
			data.enforceInterface(DESCRIPTOR);
			// Reads the action, then x and y in order.
			int buttons = sendTouch(data.readInt(), data.readFloat(),
					data.readFloat());
			reply.writeNoException();
			// The int result follows the no-exception marker; longPress below replies the same
			// way.
			reply.writeInt(buttons);
			val = true;
			break;

		case 10:
			data.enforceInterface(DESCRIPTOR);
			int result_longPress = longPress();
			reply.writeNoException();
			reply.writeInt(result_longPress);
			val = true;
			break;

		case 11:
			data.enforceInterface(DESCRIPTOR);
			// The single argument is the device address string.
			connect(data.readString());
			reply.writeNoException();
			val = true;
			break;

		case 12:
			data.enforceInterface(DESCRIPTOR);
			requestUpdate();
			reply.writeNoException();
			val = true;
			break;

		case 13:
			data.enforceInterface(DESCRIPTOR);
			requestStatus();
			reply.writeNoException();
			val = true;
			break;

		// Replies with the descriptor.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			val = true;
			break;

		default:
			val = super.onTransact(code, data, reply, flags);
			break;

		}

		return val;
	}
}
