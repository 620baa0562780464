/*
 * Holds the id, address and connection state of the daemon's current device. Address and state
 * have synchronized accessors, so the controller and other threads can use them together. The
 * parcel methods use the same field order (id, address, state), and readFromParcel resets
 * everything first.
 */
package berserker.android.apps.blueputdroidlib;

import android.os.Parcel;

import berserker.android.corelib.StringUtil;

public final class DeviceInfo {
  private long id;
  private String address;
  public int state;

  public DeviceInfo() {
    reset();
  }

  public DeviceInfo(long id) {
    this();
    this.id = id;
  }

  private void reset() {
    id = 0L;
    address = null;
    state = 0;
  }

  public final long getId() {
    return id;
  }

  public final synchronized void setState(int state) {
    this.state = state;
  }

  public final void readFromParcel(Parcel in) {
    reset();

    id = in.readLong();

    address = in.readString();

    state = in.readInt();
  }

  public final synchronized void setAddress(String address) {
    this.address = address;
  }

  public final synchronized String getAddress() {
    return address;
  }

  public final void writeToParcel(Parcel out) {
    out.writeLong(id);

    out.writeString(StringUtil.nonNull(address));

    out.writeInt(state);
  }

  public final synchronized int getState() {
    return state;
  }

}
