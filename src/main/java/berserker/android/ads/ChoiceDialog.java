/*
 * Builds a non-cancelable alert with a bold red message above a list of actions. Each action is a
 * ChoiceItem kept in insertion order, and a tap is routed back through ChoiceClickListener. The
 * constructor always adds a core-reset row, and adds a hosts-restore row first when a root shell
 * is available. Callers can add more rows before show.
 */
package berserker.android.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import berserker.android.apps.blueputdroid.R;
import berserker.android.corelib.CommandResult;
import berserker.android.corelib.CoreUtils;
import berserker.android.corelib.Shells;
import berserker.android.corelib.SystemMounter;
import berserker.android.corelib.Utils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ChoiceDialog {
	Context context;
	private AlertDialog dialog;
	private AlertDialog.Builder builder;
	private Handler handler;
	
	/**
	 * A raw map from Integer row index to ChoiceItem. Its keys always run from 0 to size-1,
	 * because addItem uses the current size as the next key.
	 */
	LinkedHashMap items;
	
	public ChoiceDialog(Context context) {
		items = new LinkedHashMap();
		dialog = null;
		handler = new Handler();
		this.context = context;
		this.builder = new AlertDialog.Builder(context);
		
		if (Shells.getRootShell().isAvailable()) {
			addItem(AdsStrings.restoreHostsLabel, new HostsRestoreRunnable(this));
		}
		
		addItem(AdsStrings.resetCoreLabel, new ResetCoreRunnable(this));
	}
	
	final void showMessage(String str) {
		CoreUtils.showToastText(context, str);
    	// The 2500 ms delay gives the toast time to appear before ShutdownRunnable calls
    	// Utils.shutdown.
    	handler.postDelayed(new ShutdownRunnable(this), 2500);
	}
	
	private String[] getItemLabels() {
		int size = items.size();
		
		if (size != 0) {
			String[] ret = new String[size];
			
			for (Map.Entry<Integer, ChoiceItem> entry : (Set<Map.Entry<Integer, ChoiceItem>>) items.entrySet()) {
				// Each key is used directly as an array index, which relies on the keys being
				// exactly 0 to size-1. For example, three items with keys 0, 1 and 2 fill ret[0],
				// ret[1] and ret[2].
				ret[entry.getKey()] = entry.getValue().getLabel();
			}
			
			return ret;
		} else {
			// Returning null when there are no items makes show skip setItems.
			return null;
		}
	}
	
	// Overwrites /etc/hosts with a bare localhost entry; returns an error message, or null on success.
	static String restoreHostsFile() {
		String mountPoint;
		boolean remount = false;
		
		try {
			mountPoint = Utils.resolvePath("/etc/hosts");
			
			// Only a path under /system needs the system partition made writable first. The
			// remount flag records that this must be undone in finally.
			if (mountPoint.startsWith("/system")) {
				CommandResult result = SystemMounter.remount(true);
				
				if (!result.isSuccess()) {
					throw new Exception(result.getErrorMessage());
				}
				
				remount = true;
			}
			
			// The shell redirect truncates the resolved path and writes a single localhost line.
			String cmd = "echo \"127.0.0.1 localhost\n\" > " + mountPoint;
			CommandResult result = Shells.getRootShell().execute(cmd);
			
			if (!result.isSuccess()) {
				throw new Exception(result.getErrorMessage());
			} else {
				return null;
			}
		} catch (Exception ex) {
			return ex.getMessage();
		} finally {
			// Restores the read-only mount only if this call made it writable. Any error from that
			// step is swallowed, so the returned result stands.
			if (remount) {
				try {
					SystemMounter.remount(false);
				} catch (Exception ex) {}
			}
		}
	}
	
	public final void applyDefaultIcon() {
		builder.setIcon(R.drawable.icon);
	}
	
	public final void addItem(int labelId, Runnable callback) {
		String label = context.getString(labelId);
		// Using the current size as the key keeps each label's row index equal to its add order.
		items.put(items.size(), new ChoiceItem(this, label, callback));
	}

	public final void setTitle(String title) {
		builder.setTitle(title);
	}

	public final AlertDialog show() {
		// Dismisses the dialog from any earlier show, so only one is open at a time.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		
		TextView msgLabel = new TextView(context);
		msgLabel.setText(AdsStrings.alertMessage);
		msgLabel.setPadding(5, 5, 5, 5);
		msgLabel.setTextColor(Color.RED);
		msgLabel.setTypeface(Typeface.DEFAULT_BOLD);
		msgLabel.setGravity(Gravity.CENTER);
		builder.setView(msgLabel);
		
		String[] itemLabels = getItemLabels();
		
		if (itemLabels != null) {
			builder.setItems(itemLabels, new ChoiceClickListener(this));
		}
		
		// The back key cannot close the dialog, so the user has to pick one of the listed rows.
		builder.setCancelable(false);
		dialog = builder.show();
		dialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
				WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		
		return dialog;
	}
}
