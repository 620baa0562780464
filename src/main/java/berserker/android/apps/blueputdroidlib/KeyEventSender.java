/*
 * Turns key events into key reports and sends each one to the daemon as command "4". Alt and shift
 * presses are not sent. They only latch a flag that the next other key consumes, so shift followed
 * by a key acts as one shifted stroke. Other key codes go through a fixed table to a key code plus
 * modifier bits, and unmapped ones throw. The bits are OR'ed into the caller's modifiers before
 * sending.
 */
package berserker.android.apps.blueputdroidlib;

public final class KeyEventSender {
    private IDaemonService daemon = null;
    private ServiceController sender = null;
    /**
     * Latched by key codes 59 and 60, and cleared by the next non-modifier key event, whether
     * pressed or released.
     */
    private boolean shiftDown = false;
    /**
     * Latched by key codes 57 and 58, with the same one-shot clearing as shiftDown.
     */
    private boolean altDown = false;

    public KeyEventSender(IDaemonService daemon, ServiceController sender) {
        this.daemon = daemon;
        this.sender = sender;
        reset();
    }

    private void reset() {
        this.shiftDown = false;
        this.altDown = false;
    }

    // Translates an Android key code into a HID usage code with modifier bits and sends it
    public final void handleKey(int keyCode, boolean down, int modifiers) throws UnknownKeyException {
        // These four key codes are dropped without sending anything or touching the latched flags.
        switch (keyCode) {
            case 4:
            case 24:
            case 25:
            case 82:
                return;
            // Modifier keys store their pressed state and return, so a release clears the latch if
            // no other key came between.
            case 57:
            case 58:
                this.altDown = down;
                return;
            case 59:
            case 60:
                this.shiftDown = down;
                return;
        }
        // The latched flags are copied and then cleared before mapping, so they apply to exactly
        // this event; an unknown key still clears them before the exception.
        boolean shift = this.shiftDown;
        boolean alt = this.altDown;
        reset();
        // 48 stays as the key code only for key codes 72 and 81, which set no code of their own.
        int code = 48;
        boolean useShift = false;
        boolean useLeft = false;
        boolean useRight = false;
        // Letter keys take over the shift state
        if (keyCode >= 29 && keyCode <= 54 && shift) {
            useShift = true;
        }
        switch (keyCode) {
            case -19:
                code = 41;
                break;
            case -18:
                code = 69;
                break;
            case -17:
                code = 68;
                break;
            case -16:
                code = 67;
                break;
            case -15:
                code = 66;
                break;
            case -14:
                code = 65;
                break;
            case -13:
                code = 64;
                break;
            case -12:
                code = 63;
                break;
            case -11:
                code = 62;
                break;
            case -10:
                code = 61;
                break;
            case -9:
                code = 60;
                break;
            case -8:
                code = 59;
                break;
            case -7:
                code = 58;
                break;
            case -6:
                code = 78;
                break;
            case -5:
                code = 75;
                break;
            case -4:
                code = 79;
                break;
            case -3:
                code = 81;
                break;
            case -2:
                code = 82;
                break;
            case -1:
                code = 80;
                break;
            // Shift may swap the code as well as add bit 2: key code 7 with shift sends 38 with
            // bit 2, and without shift it sends 39.
            case 7:
                code = 39;
                if (shift) {
                    useShift = true;
                    code = 38;
                }
                break;
            case 8:
                code = 30;
                if (shift) {
                    useShift = true;
                }
                break;
            case 9:
                code = 31;
                if (shift) {
                    useShift = true;
                }
                break;
            case 10:
                code = 32;
                break;
            case 11:
                code = 33;
                if (shift) {
                    useShift = true;
                }
                break;
            case 12:
                code = 34;
                if (shift) {
                    useShift = true;
                }
                break;
            case 13:
                code = 35;
                if (shift) {
                    useShift = true;
                    code = 46;
                }
                break;
            case 14:
                code = 36;
                if (shift) {
                    useShift = true;
                    code = 35;
                }
                break;
            case 15:
                code = 37;
                break;
            case 16:
                code = 38;
                if (shift) {
                    useShift = true;
                    code = 37;
                }
                break;
            case 17:
                code = 85;
                break;
            case 18:
                code = 52;
                useLeft = true;
                break;
            case 19:
                code = 82;
                break;
            case 20:
                code = 81;
                break;
            case 21:
                code = 80;
                break;
            case 22:
                code = 79;
                break;
            case 29:
                code = 4;
                break;
            case 30:
                code = 5;
                break;
            case 31:
                code = 6;
                break;
            case 32:
                code = 7;
                break;
            case 33:
                code = 8;
                break;
            case 34:
                code = 9;
                break;
            case 35:
                code = 10;
                break;
            case 36:
                // Alt changes the code here only; shift from the latch still applies, since 36 is
                // in the letter range.
                code = 11;
                if (alt) {
                    code = 100;
                }
                break;
            case 37:
                code = 12;
                break;
            case 38:
                // With alt, 38 sends 100 with bit 2 even when shift is not latched.
                code = 13;
                if (alt) {
                    useShift = true;
                    code = 100;
                }
                break;
            case 39:
                code = 14;
                break;
            case 40:
                code = 15;
                break;
            case 41:
                code = 16;
                break;
            case 42:
                code = 17;
                break;
            case 43:
                code = 18;
                break;
            case 44:
                code = 19;
                break;
            case 45:
                code = 20;
                break;
            case 46:
                // Only shift and alt together change this key: it then sends 8 with bit 64 added,
                // and the letter-range rule still adds bit 2.
                code = 21;
                if (shift && alt) {
                    code = 8;
                    useLeft = true;
                }
                break;
            case 47:
                code = 22;
                break;
            case 48:
                // With shift and alt, 48 sends 32; useShift is already set by the letter-range
                // rule.
                code = 23;
                if (shift && alt) {
                    useShift = true;
                    code = 32;
                }
                break;
            case 49:
                code = 24;
                break;
            case 50:
                code = 25;
                break;
            case 51:
                code = 26;
                break;
            case 52:
                code = 27;
                break;
            case 53:
                code = 28;
                break;
            case 54:
                code = 29;
                break;
            case 55:
                code = 54;
                break;
            case 56:
                code = 55;
                break;
            case 61:
                code = 43;
                break;
            case 62:
                code = 44;
                break;
            case 66:
                code = 40;
                break;
            case 67:
                code = 42;
                break;
            // Unlike most keys, shift here picks between two codes without adding bit 2: 46 with
            // shift, 49 without, both with bit 64.
            case 68:
                code = 46;
                useLeft = true;
                if (!shift) {
                    code = 49;
                }
                break;
            case 69:
                code = 56;
                if (shift) {
                    useShift = true;
                }
                break;
            case 70:
                useShift = true;
                code = 39;
                break;
            // Shift adds bit 32 on top of bit 64, and for this key shift does not add bit 2.
            case 71:
                code = 47;
                useLeft = true;
                if (shift) {
                    useRight = true;
                }
                break;
            case 72:
                useLeft = true;
                if (shift) {
                    useRight = true;
                }
                break;
            case 73:
                code = 53;
                if (shift) {
                    useShift = true;
                }
                break;
            case 74:
                // Bit 2 is added whether or not shift is latched; shift only moves the code from
                // 54 to 55.
                useShift = true;
                code = 54;
                if (shift) {
                    code = 55;
                }
                break;
            case 75:
                code = 45;
                break;
            // Without shift this key sends 84 and no bit; with shift it sends 45 with bit 2.
            case 76:
                code = 45;
                if (shift) {
                    useShift = true;
                } else {
                    code = 84;
                }
                break;
            case 77:
                code = 51;
                useLeft = true;
                break;
            // Accepted with the default code 48 and no modifier bits.
            case 81:
                break;
            // Any key code not listed throws after the latch has been cleared, and nothing is
            // sent.
            default:
                throw new UnknownKeyException(this);
        }
        // Bits are OR'ed into the caller's modifiers, so bits the caller passed are kept:
        // modifiers 1 with useShift becomes 3.
        if (useShift) {
            modifiers |= 2;
        }
        if (useRight) {
            modifiers |= 32;
        }
        if (useLeft) {
            modifiers |= 64;
        }
        KeyReport report = new KeyReport(this, modifiers, code, down);
        // The command carries the modifiers, the key code and "1" for pressed or "0" for released,
        // all as decimal strings.
        this.daemon.sendPacket(this.sender.newCommand("4", new String[]{String.valueOf(report.getModifiers()), String.valueOf(report.getKeyCode()), report.isDown() ? "1" : "0"}));
    }
}
