/*
 * Sends ping command "0" to the daemon and reschedules itself through schedulePing. It repeats
 * while the service is enabled and pingDone is false.
 */
package berserker.android.apps.blueputdroidlib;

final class PingRunnable implements Runnable {
  final ServiceController controller;

  PingRunnable(ServiceController controller) {
    this.controller = controller;
  }

  public final void run() {
    if ((this.controller.service.isEnabled()) && (!this.controller.pingDone)) {
      this.controller.service.logInfo("sending ping to Daemon");
      this.controller.service.sendPacket(this.controller.newCommand("0"));
      this.controller.schedulePing();
    }
  }
}
