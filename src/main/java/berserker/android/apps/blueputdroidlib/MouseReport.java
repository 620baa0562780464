/*
 * Immutable value for one mouse report: button state, relative x and y movement, and a wheel value
 * that this constructor always sets to 0.
 */
package berserker.android.apps.blueputdroidlib;

public final class MouseReport {
    final MouseHandler owner;
    private int buttons = 0;
    private int dx = 0;
    private int dy = 0;
    private int wheel = 0;

    /**
     * Buttons is 0 for none, or 1 or 2 as MouseHandler sets them.
     */
    public MouseReport(MouseHandler owner, int buttons, int dx, int dy) {
        this.owner = owner;
        this.buttons = buttons;
        this.dx = dx;
        this.dy = dy;
        this.wheel = 0;
    }

    public final int getButtons() {
        return this.buttons;
    }

    public final int getDx() {
        return this.dx;
    }

    public final int getDy() {
        return this.dy;
    }

    public final int getWheel() {
        return this.wheel;
    }
}
