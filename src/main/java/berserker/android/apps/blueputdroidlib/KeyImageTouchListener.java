package berserker.android.apps.blueputdroidlib;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Sends key down and key up for an image button, and swaps its own image and the shared indicator
 * image while it is pressed.
 */
final class KeyImageTouchListener implements View.OnTouchListener {
    final IKeyboardActivity activity;

    private ImageView keyImage;

    private int keyCode;

    private int releasedRes;

    private int pressedRes;

    private Integer indicatorRes;

    /**
     * Constructor. Shares the same instance as the keyboard activity.
     * @param keyImage The image to replace the button's image on state change.
     * @param keyCode The raw key code for this button.
     * @param releasedRes The resource identifier for the normal key state.
     * @param pressedRes The resource identifier for the key pressed state.
     * @param indicatorRes The key indicator light resource.
     */
    public KeyImageTouchListener(IKeyboardActivity instance, ImageView keyImage,
            int keyCode, int releasedRes, int pressedRes,
            Integer indicatorRes) {
        this.activity = instance;
        this.keyImage = keyImage;
        this.keyCode = keyCode;
        this.releasedRes = releasedRes;
        this.pressedRes = pressedRes;
        this.indicatorRes = indicatorRes;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
     */
    public final boolean onTouch(View v, MotionEvent event) {
        // signal the key event
        int eventCode = event.getAction();
        // Only down, up and cancel (sent as up) send key events; moves and other actions change
        // nothing.
        if (eventCode == MotionEvent.ACTION_DOWN
                || eventCode == MotionEvent.ACTION_UP
                || eventCode == MotionEvent.ACTION_CANCEL) {
            // A failed send is swallowed so the images still switch.
            try {
                IKeyboardActivity.forwardKey(activity, keyCode,
                        eventCode == MotionEvent.ACTION_DOWN);
            } catch (Exception e) {
                // ignore failures to send the key
            }
        }

        // switch styles when the button is pressed
        switch (eventCode) {
            case MotionEvent.ACTION_DOWN:
                // switch the key image background
                keyImage.setImageResource(pressedRes);

                // switch the indicator image as well (if defined)
                if (indicatorRes != null) {
                    // A null indicatorRes means this key leaves the indicator alone.
                    activity.indicatorImage.setImageResource(indicatorRes);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                keyImage.setImageResource(releasedRes);
                // switch the indicator image as well (if defined)
                if (indicatorRes != null) {
                    // On release the indicator goes back to AppResources.dpadCenter.
                    activity.indicatorImage
                            .setImageResource(AppResources.dpadCenter);
                }

                break;
            default:
                break;
        }

        // Consuming every event, ACTION_DOWN included, is what lets this view receive the matching
        // ACTION_UP.
        return true;
    }
}
