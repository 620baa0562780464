/*
 * Tracks the commands sent to the daemon and resolves them from reply lines. sendCommand stores
 * each command by id and starts its timeout. handleLine parses a reply, and onReply removes the
 * command, updates the device for connect and disconnect, and notifies listeners. expireCommands
 * fails commands past their deadline, and reset fails everything still pending. Locks nest in the
 * order pending, device, then listeners.
 */
package berserker.android.apps.blueputdroidlib;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import berserker.android.corelib.StringUtil;

public final class ServiceController {
  IDaemonService service = null;

  private long nextId = 0;

  private Object pendingLock = new Object();
  private HashMap pending = new HashMap();

  private Object listenersLock = new Object();
  private HashSet listeners = new HashSet();

  private Object deviceLock = new Object();
  private DeviceInfo device = null;

  /**
   * Set by the first successful ping reply; PingRunnable stops rescheduling once it is true.
   */
  boolean pingDone = false;

  private Handler handler = new Handler();

  public ServiceController(IDaemonService service) {
    this.service = service;

    reset();
  }

  // commands: "0" ping, "2" connect, "3" disconnect; device states: 0 idle, 1 connecting, 2 connected
  private void onReply(long id, boolean replied)
  {
    DaemonCommand cmd = null;
    synchronized(pendingLock) {
      cmd = (DaemonCommand)pending.get(id);
      if (cmd != null) {
        // The command is removed before listeners run, so each command resolves once and a late
        // reply after expiry finds nothing.
        pending.remove(id);
        cmd.setAnswered(replied);

        if (cmd.getCommand().equals("2")) {
          // A connect that is answered becomes 2 (connected), and one that is not becomes 0
          // (idle); an unanswered disconnect keeps the current state.
          setDeviceState(cmd, cmd.isAnswered() ? 2 : 0);
        } else if (cmd.getCommand().equals("3")) {
          setDeviceState(cmd, cmd.isAnswered() ? 0 : getDeviceState());
        } else if (cmd.getCommand().equals("0") && cmd.isAnswered()) {
          service.logInfo("Daemon ping done");

          if (!pingDone) {
            pingDone = true;

            synchronized (listenersLock) {
              for (CommandListener l : (HashSet<CommandListener>) listeners)
                l.onPingDone();
            }
          }
        }

        synchronized (listenersLock) {
          for (CommandListener l : (HashSet<CommandListener>) listeners)
            l.onCommandReply(cmd);
        }
      }
    }

  }

  private void setDeviceState(DaemonCommand cmd, int state)
  {
    synchronized (deviceLock) {
      // Only a command at least as new as the one that set the device may change it. Example: with
      // the device set by command 5, a reply to command 3 is ignored, while command 8 creates a
      // new DeviceInfo.
      if ((device == null) || (device.getId() <= cmd.getId()))
      {
        if ((device == null) || (device.getId() != cmd.getId())) {
          device = new DeviceInfo(cmd.getId());
        }
        device.setAddress(cmd.getFirstArg());
        device.setState(state);

        notifyDeviceChanged();
      }
    }
  }

  private int getDeviceState() {
    int state = 0;
    synchronized (deviceLock) {
      if (device != null) {
        state = device.getState();
      }
    }
    return state;
  }

  private long nextId() {
    long id;
    synchronized (this) {
      id = nextId++;
    }
    return id;
  }

  private void notifyDeviceChanged() {
    synchronized (listenersLock) {
      for (CommandListener l : (HashSet<CommandListener>) listeners)
        l.onDeviceChanged();
    }
  }

  final void schedulePing() {
    // new Handler() binds to the constructing thread's Looper, so the ping runs there after 1000
    // ms.
    handler.postDelayed(new PingRunnable(this), 1000L);
  }

  public final DaemonCommand newCommand(String cmd) {
    return newCommand(cmd, null);
  }

  public final DaemonCommand newCommand(String cmd, String[] args) {
    return newCommand(cmd, args, 1000L);
  }

  public final DaemonCommand newCommand(String cmd, String[] args, long timeout) {
    // An empty command yields null, which sendCommand ignores.
    return StringUtil.isEmpty(cmd) ? null : new DaemonCommand(nextId(), cmd, args, timeout);
  }

  public final void reset() {
    synchronized (this) {
      pingDone = false;
      synchronized (pendingLock) {
        synchronized (deviceLock) {
          nextId = 0L;
          // Each onReply removes its entry, so this loop drains the map and reports every pending
          // command to listeners as unanswered; reentrant monitors allow the nested locking.
          while (!pending.isEmpty()) {
            long id = ((Long)pending.keySet().iterator().next()).longValue();
            onReply(id, false);
          }
          pending.clear();

          if (device != null) {
            device = null;
            notifyDeviceChanged();
          }
        }
      }
    }
  }

  public final void addListener(CommandListener l) {
    if (l != null)
      synchronized (listenersLock) {
        listeners.add(l);
      }
  }

  public final void sendCommand(DaemonCommand cmd) {
    if (cmd != null)
      synchronized (pendingLock) {
        pending.put(cmd.getId(), cmd);

        cmd.restart();

        // A connect marks the device as connecting (state 1) as soon as it is sent.
        if (cmd.getCommand().equals("2")) {
          setDeviceState(cmd, 1);
        }

        synchronized (listenersLock) {
          for (CommandListener l : (HashSet<CommandListener>) listeners)
            l.onCommandSent(cmd);
        }
      }
  }

  public final DeviceInfo getDevice() {
    synchronized (deviceLock) {
      return device;
    }
  }

  public final boolean handleLine(String line) {
    // Expects ":id 1 result\n"; result 1 means answered. Example: ":12 1 0\n" fails command 12. A
    // non-numeric id throws NumberFormatException.
    if ((StringUtil.isEmpty(line)) || (!line.startsWith(":")) || (!line.endsWith("\n")))
      return false;

    String str = line.substring(1, line.length() - 1);
    if (StringUtil.isEmpty(str)) {
      return false;
    }

    String[] args = str.split(" ");
    if ((args.length < 3) || (!args[1].equals("1"))) {
      return false;
    }

    onReply(Integer.parseInt(args[0]), args[2].equals("1"));

    return true;
  }

  public final boolean isPingDone()
  {
    return pingDone;
  }

  public final void expireCommands() {
    // The expired commands are collected first, because onReply removes entries and would break
    // the iteration over pending.
    ArrayList expired = new ArrayList();
    synchronized (pendingLock) {
      for (DaemonCommand cmd : (Collection<DaemonCommand>) pending.values()) {
        if (cmd.isExpired()) {
          expired.add(cmd);
        }

      }

    }

    for (DaemonCommand cmd : (ArrayList<DaemonCommand>) expired)
      onReply(cmd.getId(), false);
  }

  public final void restartPing()
  {
    pingDone = false;
    schedulePing();
  }

  public final void clearPing() {
    pingDone = false;
  }
}
