/*
 * Receives the service's callbacks in the client process. onTransact checks the interface token,
 * reads any argument, calls the matching abstract Callback method and writes a no-exception reply.
 * asInterface returns the local object when the binder belongs to this process, and otherwise
 * wraps the binder in CallbackProxy. The codes and parcel layouts have to agree with the side that
 * writes the transactions.
 */
package berserker.android.apps.blueputdroidlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import berserker.android.corelib.StringUtil;

public abstract class CallbackStub extends Binder implements Callback {

	//-- Constants
  static final String DESCRIPTOR = StringUtil.nameOf(Callback.class);

	//-- Init
	public CallbackStub() {
		// Registering the descriptor lets queryLocalInterface on this binder return the object
		// itself.
		attachInterface(this, DESCRIPTOR);
	}

	//-- Public methods
	public static Callback asInterface(IBinder binder) {
		IInterface iInterface;
		if (binder != null) {
			iInterface = binder.queryLocalInterface(DESCRIPTOR);
			if ((iInterface != null) && ((iInterface instanceof Callback)))
				return (Callback) iInterface;
		}

		// A null binder also falls through to here and is passed to CallbackProxy as is.
		return new CallbackProxy(binder);
	}

	//-- IBinder
	public IBinder asBinder() {
		return this;
	}

  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    boolean result = true;

    // Codes: 1 daemon started, 2 daemon stopped, 3 update, 4 device changed, 5 sent, 6 reply, 7 ping done; they must match the
    // sending side.
    switch (code) {
    // Descriptor queries are answered without enforceInterface, because the caller is asking which
    // interface this is.
    case INTERFACE_TRANSACTION:
      reply.writeString(DESCRIPTOR);

      break;
    case 1:
      data.enforceInterface(DESCRIPTOR);
      onDaemonStarted();
      reply.writeNoException();

      break;
    case 3:
      data.enforceInterface(DESCRIPTOR);
      onUpdate();
      reply.writeNoException();

      break;
    case 4:
      data.enforceInterface(DESCRIPTOR);
      onDeviceChanged();
      reply.writeNoException();

      break;
    case 7:
      data.enforceInterface(DESCRIPTOR);
      onPingDone();
      reply.writeNoException();

      break;
    case 5:
      data.enforceInterface(DESCRIPTOR);
      // Built with DaemonCommand's parcel constructor, so the sender must write it with
      // writeToParcel.
      onSent(new DaemonCommand(data));
      reply.writeNoException();

      break;
    case 6:
      data.enforceInterface(DESCRIPTOR);
      onReply(new DaemonCommand(data));
      reply.writeNoException();

      break;
    case 2:
      data.enforceInterface(DESCRIPTOR);
      onDaemonStopped(data.readInt());
      reply.writeNoException();

      break;
    default:
      // Any other code goes to Binder's default handling.
      result = super.onTransact(code, data, reply, flags);
    }

    return result;
  }

}
