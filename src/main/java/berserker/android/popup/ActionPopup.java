package berserker.android.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup window under its anchor listing ActionItems, one row each in the order added; a row's
 * click goes to its item's listener.
 */
public final class ActionPopup {
	private static final int PADDING = 12;

	private final View anchor;
	private final PopupWindow window;
	private LinearLayout rows = null;

	public ActionPopup(View anchor) {
		this.anchor = anchor;
		this.window = new PopupWindow(anchor.getContext());
	}

	/** Builds the empty list and the window settings; call before addActionItem. */
	public void prepare() {
		rows = new LinearLayout(anchor.getContext());
		rows.setOrientation(LinearLayout.VERTICAL);
		window.setContentView(rows);
		window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
		window.setFocusable(true);
		window.setOutsideTouchable(true);
	}

	public void addActionItem(ActionItem item) {
		Context context = anchor.getContext();
		TextView row = new TextView(context);
		row.setText(item.getTitle());
		row.setTextColor(Color.WHITE);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(PADDING, PADDING, PADDING, PADDING);
		row.setCompoundDrawablePadding(PADDING);
		row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
		row.setOnClickListener(item.getOnClickListener());
		rows.addView(row);
	}

	public void show() {
		window.showAsDropDown(anchor);
	}

	public void dismiss() {
		window.dismiss();
	}
}
