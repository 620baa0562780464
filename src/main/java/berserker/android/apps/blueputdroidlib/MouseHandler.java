/*
 * Turns touch events into relative mouse reports, with tap-to-click and tap-then-drag. Each event
 * updates the last position, scales the change by the sensitivity, and picks reports from the tap
 * and button state. The reports are posted as delayed tasks 25 ms apart, so a press and its
 * release arrive in order. A second finger selects the second button, and the state is reset after
 * every release or cancel.
 */
package berserker.android.apps.blueputdroidlib;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.Display;

import java.util.ArrayList;
import java.util.List;

import berserker.android.corelib.CoreUtils;

public final class MouseHandler {
    IDaemonService daemon = null;
    /**
     * Created at field init, so tasks run on the looper of the thread that constructs the handler.
     */
    private Handler handler = new Handler();
    /**
     * Scaled movement per event beyond which a touch stops counting as a tap.
     */
    private int moveThreshold = 0;
    private int buttonState = 0;
    private float sensitivity = 0.0f;
    private Float lastX = null;
    private Float lastY = null;
    private boolean tapPending = false;
    private boolean moved = false;
    private boolean buttonDown = false;
    ServiceController sender;

    public MouseHandler(IDaemonService daemon, ServiceController sender, float sensitivity) {
        this.daemon = daemon;
        this.sender = sender;
        this.sensitivity = sensitivity;
        this.moveThreshold = 5;
        try {
            if (this.daemon != null) {
                Display display = CoreUtils.getDisplay(this.daemon.getApplicationContext());
                if (display != null) {
                    // Scales with screen height at 5 per 800 pixels, so a 1600-pixel display gives
                    // 10; without a display, or on any error, it stays 5.
                    this.moveThreshold = (display.getHeight() * 5) / 800;
                }
            }
        } catch (Exception e) {
        }
        reset();
    }

    private void reset() {
        this.tapPending = false;
        this.moved = false;
        this.buttonDown = false;
        this.lastX = null;
        this.lastY = null;
        this.buttonState = 0;
    }

    public final int getButtonState() {
        return this.buttonState;
    }

    public final void setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
    }

    public final boolean onTouch(int action, float x, float y) {
        // The first event after a reset has no previous point, so its delta is 0; the int cast
        // truncates toward zero, so sensitivity 1.5 and a 3-pixel change give dx 4.
        float deltaX = this.lastX != null ? x - this.lastX.floatValue() : 0.0f;
        this.lastX = Float.valueOf(x);
        int dx = (int) (this.sensitivity * deltaX);
        float deltaY = this.lastY != null ? y - this.lastY.floatValue() : 0.0f;
        this.lastY = Float.valueOf(y);
        int dy = (int) (this.sensitivity * deltaY);
        List<MouseReport> reports = new ArrayList<>();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_2_DOWN:
                if (action == MotionEvent.ACTION_POINTER_2_DOWN) {
                    this.buttonDown = true;
                } else {
                    this.moved = false;
                }
                // A press while a tap is pending and no button is held starts a drag, holding the
                // first or second button.
                if (this.tapPending && this.buttonState == 0) {
                    this.buttonState = !this.buttonDown ? 1 : 2;
                }
                reports.add(new MouseReport(this, this.buttonState, dx, dy));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release with no movement and no held button is a click, sent as a press report
                // before the release report. A cancelled touch only releases.
                if (action == MotionEvent.ACTION_UP && !this.moved && this.buttonState == 0) {
                    reports.add(new MouseReport(this, this.buttonDown ? 2 : 1, dx, dy));
                }
                reports.add(new MouseReport(this, 0, dx, dy));
                reset();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!(dx == 0 && dy == 0)) {
                    // Only a change above the threshold on either axis cancels a tap; smaller
                    // moves are still sent.
                    if (Math.abs(dx) > this.moveThreshold || Math.abs(dy) > this.moveThreshold) {
                        this.moved = true;
                        this.tapPending = false;
                    }
                    reports.add(new MouseReport(this, this.buttonState, dx, dy));
                }
                break;
            default:
                // Other actions are only logged, and false is returned with no report posted.
                this.daemon.logInfo("Mouse '" + action + "'");
                return false;
        }
        int delay = 0;
        for (MouseReport report : reports) {
            // Reports from one event go out at 0, 25, 50 ms and so on.
            this.handler.postDelayed(new MouseEventRunnable(this, report), delay);
            delay += 25;
        }
        return true;
    }

    public final boolean onTouchUp() {
        // After a moved touch nothing is sent; otherwise a tap is marked pending and a press is
        // replayed at the last point with zero delta, so a press with no button held starts
        // holding one.
        if (!this.moved) {
            this.tapPending = true;
        } else {
            return true;
        }
        int action = this.buttonDown ? MotionEvent.ACTION_POINTER_2_DOWN : MotionEvent.ACTION_DOWN;
        float x = this.lastX != null ? this.lastX.floatValue() : 0.0f;
        float y = this.lastY != null ? this.lastY.floatValue() : 0.0f;
        return onTouch(action, x, y);
    }
}
