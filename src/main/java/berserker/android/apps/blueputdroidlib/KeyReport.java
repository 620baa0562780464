/*
 * Immutable value built by handleKey for one key event: modifier bits, key code and pressed state,
 * which handleKey reads back to fill command "4".
 */
package berserker.android.apps.blueputdroidlib;

public final class KeyReport {
    final KeyEventSender owner;
    private int modifiers = 0;
    private int keyCode = 0;
    private boolean down = false;

    public KeyReport(KeyEventSender owner, int modifiers, int keyCode, boolean down) {
        this.owner = owner;
        this.modifiers = modifiers;
        this.keyCode = keyCode;
        this.down = down;
    }

    public final int getModifiers() {
        return this.modifiers;
    }

    public final int getKeyCode() {
        return this.keyCode;
    }

    public final boolean isDown() {
        return this.down;
    }
}
