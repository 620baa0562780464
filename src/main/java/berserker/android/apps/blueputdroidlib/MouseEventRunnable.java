/*
 * Delayed task that turns one mouse report into command "5" and passes it to the daemon.
 * MouseHandler posts one of these per report, spaced 25 ms apart.
 */
package berserker.android.apps.blueputdroidlib;

final class MouseEventRunnable implements Runnable {
    final MouseHandler owner;
    private final MouseReport report;

    MouseEventRunnable(MouseHandler owner, MouseReport report) {
        this.owner = owner;
        this.report = report;
    }

    @Override
    public final void run() {
        IDaemonService daemon = this.owner.daemon;
        DaemonCommand packet = null;
        if (this.report != null) {
            // Arguments go in a fixed order: buttons, dx, dy, wheel, each as a decimal string.
            packet = this.owner.sender.newCommand("5", new String[]{String.valueOf(this.report.getButtons()), String.valueOf(this.report.getDx()), String.valueOf(this.report.getDy()), String.valueOf(this.report.getWheel())});
        }
        daemon.sendPacket(packet);
    }
}
