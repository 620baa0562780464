package berserker.android.apps.blueputdroidlib;

/**
 * Called from ServiceController while it holds listenersLock, and also pendingLock or deviceLock
 * for some events.
 */
public abstract interface CommandListener
{
  public abstract void onCommandSent(DaemonCommand cmd);

  public abstract void onCommandReply(DaemonCommand cmd);

  public abstract void onPingDone();

  public abstract void onDeviceChanged();
}
