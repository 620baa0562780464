/*
 * PanelAnimator.animate creates one of these for each animation, holding the direction that
 * animation was started with.
 */
package berserker.android.corelib;

import android.view.animation.Animation;

/**
 * Forwards a PanelAnimator animation's events to the caller's listener, settling the view at the
 * end.
 */
final class PanelAnimationListener implements Animation.AnimationListener {
	private final PanelAnimator animator;
	private final boolean collapsed;

	PanelAnimationListener(PanelAnimator animator, boolean collapsed) {
		this.animator = animator;
		this.collapsed = collapsed;
	}

	public void onAnimationStart(Animation animation) {
		// The listener is fetched on every event, so one set during the animation still hears the
		// later events.
		if (animator.getListener() != null) {
			animator.getListener().onAnimationStart(animation);
		}
	}

	public void onAnimationRepeat(Animation animation) {
		if (animator.getListener() != null) {
			animator.getListener().onAnimationRepeat(animation);
		}
	}

	public void onAnimationEnd(Animation animation) {
		// End is not forwarded here; finish settles the view first and then tells the caller's
		// listener.
		animator.finish(animation, collapsed);
	}
}
