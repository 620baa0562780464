/*
 * Notified by ServiceController of command, ping and device events.
 */
package berserker.android.apps.blueputdroidlib;

public interface CommandListener
{
  void onCommandSent(DaemonCommand cmd);

  void onCommandReply(DaemonCommand cmd);

  void onPingDone();

  void onDeviceChanged();
}
