/*
 * Thrown by handleKey for an unmapped key code; it carries the sender and no message.
 */
package berserker.android.apps.blueputdroidlib;

public final class UnknownKeyException extends Exception {
    final KeyEventSender owner;

    public UnknownKeyException(KeyEventSender owner) {
        super();
        this.owner = owner;
    }
}
