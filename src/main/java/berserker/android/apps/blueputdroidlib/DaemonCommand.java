/*
 * Holds one numbered command for the daemon, with its arguments, a timeout and an answered flag.
 * It travels between processes as a Parcel, and its fields are read back in the same order
 * writeToParcel writes them. toCommandString renders it as the text line the daemon receives.
 * restart sets the deadline from the timeout, and isExpired and isAnswered then tell
 * ServiceController how the command ended.
 */
package berserker.android.apps.blueputdroidlib;

import android.os.Parcel;

import berserker.android.corelib.Clock;
import berserker.android.corelib.StringUtil;

public final class DaemonCommand {
  private long id;
  private String command;
  private String[] args;
  private long expireTime = 0L;
  private long timeout = 0L;
  private boolean answered = false;

  public DaemonCommand(long id, String cmd, String[] args, long timeout)
  {
    reset();

    this.id = id;
    command = cmd;
    this.args = args;
    this.timeout = timeout;
  }

  /**
   * A count of zero leaves args null rather than an empty array, matching writeToParcel, which
   * writes 0 for both null and empty args.
   */
  public DaemonCommand(Parcel in) {
    reset();

    id = in.readLong();

    command = in.readString();

    int nargs = in.readInt();
    if (nargs > 0) {
      args = new String[nargs];
      in.readStringArray(args);
    }
    expireTime = in.readLong();

    timeout = in.readLong();

    answered = (in.readByte() == 1);
  }

  private void reset() {
    id = 0L;
    command = null;
    args = null;
    expireTime = 0L;
    timeout = 0L;
    answered = false;
  }

  public final long getId() {
    return id;
  }

  public final void writeToParcel(Parcel out) {
    out.writeLong(id);

    out.writeString(StringUtil.nonNull(command));
    if ((args != null) && (args.length > 0)) {
      out.writeInt(args.length);
      out.writeStringArray(args);
    } else {
      out.writeInt(0);
    }
    out.writeLong(expireTime);

    out.writeLong(timeout);

    out.writeByte(answered ? (byte) 1 : 0);
  }

  public final void setAnswered(boolean answered) {
    this.answered = answered;
  }

  public final String getCommand() {
    return command;
  }

  public final String getFirstArg() {
    return (args != null) && (args.length > 0) ? args[0] : null;
  }

  public final boolean isAnswered() {
    return answered;
  }

  public final boolean isExpired() {
    // Until restart runs, expireTime is 0, so any positive clock value already counts as expired.
    return Clock.now() > expireTime;
  }

  public final void restart() {
    expireTime = (Clock.now() + timeout);
    answered = false;
  }

  public final String toCommandString() {
    StringBuilder argsStr = null;

    if (args != null) {
      for (String v : args) {
        if (argsStr == null)
          argsStr = new StringBuilder();
        else {
          argsStr.append(" ");
        }
        argsStr.append(v);
      }

    }

    String argsStrVal = argsStr != null ? argsStr.toString() : null;

    // Example: id 7, command "2" and args {"AB"} give ":7 2 AB\n"; with no args the trailing space
    // is dropped, giving ":7 0\n".
    return ":" + id + " " + command + 
      (!StringUtil.isEmpty(argsStrVal) ? " " + argsStrVal : "") + 
      "\n";
  }

}
