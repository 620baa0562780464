package berserker.android.corelib;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a panel in (collapsed: the panel shows) or out (expanded: the panel goes). The animation
 * is taken off the view when it ends, so view.getAnimation() is null again for the next one.
 */
public final class PanelAnimator {
	private static final long DURATION = 300;

	private final View view;
	private Animation.AnimationListener listener = null;

	public PanelAnimator(View view) {
		this.view = view;
	}

	/** animationTranslate is the only type, so there is nothing to keep. */
	public void setAnimationType(AnimationType type) {
	}

	public void setAnimationListener(Animation.AnimationListener listener) {
		this.listener = listener;
	}

	/**
	 * Collapsed: the view is shown and slides in from its left. Expanded: it slides out to its left
	 * and is hidden (GONE) at the end.
	 */
	public void animate(boolean collapsed) {
		float from = collapsed ? -1f : 0f;
		float to = collapsed ? 0f : -1f;
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from,
				Animation.RELATIVE_TO_SELF, to, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		animation.setDuration(DURATION);
		animation.setAnimationListener(new PanelAnimationListener(this, collapsed));
		if (collapsed) {
			view.setVisibility(View.VISIBLE);
		}
		view.startAnimation(animation);
	}

	/** Called by PanelAnimationListener: settles the view, then tells the caller's listener. */
	void finish(Animation animation, boolean collapsed) {
		view.clearAnimation();
		if (!collapsed) {
			view.setVisibility(View.GONE);
		}
		if (listener != null) {
			listener.onAnimationEnd(animation);
		}
	}

	Animation.AnimationListener getListener() {
		return listener;
	}
}
