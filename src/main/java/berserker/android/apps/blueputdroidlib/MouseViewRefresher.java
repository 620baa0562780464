/*
 * Prunes expired trail points before invalidating, so the redraw skips them, then calls the view's
 * scheduleRedraw.
 */
package berserker.android.apps.blueputdroidlib;

final class MouseViewRefresher implements Runnable {
    final MouseView view;

    MouseViewRefresher(MouseView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.removeFinishedPoints();
        this.view.invalidate();
        this.view.scheduleRedraw();
    }
}
