package berserker.android.apps.blueputdroidlib;

import android.view.MotionEvent;
import android.view.View;

final class MouseTouchListener implements View.OnTouchListener {
    final IKeyboardActivity activity;

    /**
     * Constructor. Shares the same outer instance as the keyboard activity.
     */
    MouseTouchListener(final IKeyboardActivity a) {
        activity = a;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
     */
    public final boolean onTouch(View v, MotionEvent event) {
        int buttons = IKeyboardActivity.dispatchMotionEvent(activity, event);
        // -1 from dispatchMotionEvent means the event carries no button state, so nothing is recorded or
        // drawn.
        if (buttons != -1) {
            activity.mouseView.setActiveMouseButton(buttons);
            // ACTION_UP marks the point that ends the current trail.
            activity.mouseView.addPoint((int) event.getX(), (int) event.getY(),
                    event.getAction() == MotionEvent.ACTION_UP);
            activity.mouseView.invalidate();
        }

        // False so long clicks on the view are still detected.
        return false;
    }
}
