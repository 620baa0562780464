package berserker.android.apps.blueputdroidlib;

import android.widget.SlidingDrawer;

final class DrawerOpenedListener implements SlidingDrawer.OnDrawerOpenListener {
    final IMainActivity activity;

    /**
     * Constructor. Shares the same outer instance as the main activity.
     */
    DrawerOpenedListener(IMainActivity a) {
        activity = a;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.widget.SlidingDrawer.OnDrawerOpenListener#onDrawerOpened()
     */
    public final void onDrawerOpened() {
        // Runs stopBlinking on the main activity each time the drawer finishes opening.
        IMainActivity.stopBlinking(activity);
    }
}
