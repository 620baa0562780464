package berserker.android.corelib;

/**
 * Kinds of PanelAnimator animation.
 */
public enum AnimationType {
	animationTranslate
}
