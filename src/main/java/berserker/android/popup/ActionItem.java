/*
 * Holds one row's icon, title and click listener for ActionPopup.addActionItem to copy into a row;
 * the setters are public, while the getters are package-private so only the popup package reads
 * them.
 */
package berserker.android.popup;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One row of an ActionPopup: icon, title and click listener.
 */
public final class ActionItem {
	/**
	 * Each field stays null until set, and the popup passes a null icon or listener straight to
	 * the row.
	 */
	private Drawable icon = null;
	private String title = null;
	private View.OnClickListener listener = null;

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setOnClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	Drawable getIcon() {
		return icon;
	}

	String getTitle() {
		return title;
	}

	View.OnClickListener getOnClickListener() {
		return listener;
	}
}
