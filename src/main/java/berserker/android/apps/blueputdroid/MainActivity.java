/*
 * The main screen supplies the same class mapping as the other screens and adds the banner when
 * created. On every start it checks for ad blocking. If blocking is found, it stops the daemon and
 * shows the choice dialog with an upgrade row, and dismissing that dialog finishes the activity.
 */
package berserker.android.apps.blueputdroid;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import berserker.android.ads.AdBlockDetector;
import berserker.android.ads.ChoiceDialog;
import berserker.android.apps.blueputdroidlib.IMainActivity;

public class MainActivity extends IMainActivity {
	private AppNameProvider appNameProvider;
	
	public MainActivity() {
		super();
		appNameProvider = new AppNameProvider();
	}
	
	@Override
	public final String getAppName() {
		return AppNameProvider.getAppName(this);
	}
	
	@Override
	public final Class getMainActivityClass() {
		return MainActivity.class;
	}
	
	@Override
	public final Class getKeyboardActivityClass() {
		return KeyboardActivity.class;
	}
	
	@Override
	public final Class getOptionsActivityClass() {
		return OptionsActivity.class;
	}
	
	@Override
	public final Class getDaemonServiceClass() {
		return DaemonService.class;
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		LinearLayout customContentContainer = (LinearLayout) findViewById(R.id.main_activity_custom_content);
		View.inflate(this, R.layout.banner, customContentContainer);
	}

	@Override
    protected void onStart() {
		super.onStart();
    	
		// The detector caches its answer, so later starts skip the file scan. The dialog still
		// reappears on every start for as long as the answer is true.
		if (AdBlockDetector.detectAdBlock()) {
			stopDaemon(true);
			ChoiceDialog dialog = new ChoiceDialog(this);

			dialog.setTitle(getAppName());
			dialog.applyDefaultIcon();
			// Added after the constructor's own rows, so the upgrade option is always the last
			// row.
			dialog.addItem(R.string.ads_alert_upgrade, new OpenProAppRunnable(this));

			final AlertDialog realDialog = dialog.show();

			if (realDialog != null) {
				// Any row tap dismisses the dialog, which then finishes this screen.
				realDialog.setOnDismissListener(new FinishOnDismissListener(this));
			}
		}
	}
}
