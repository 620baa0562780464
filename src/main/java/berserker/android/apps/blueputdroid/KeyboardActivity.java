/*
 * A keyboard screen subclass that maps the base library onto this app's own activity and service
 * classes. Once the base has built its screen, it inflates the banner layout into the keyboard
 * area's custom container.
 */
package berserker.android.apps.blueputdroid;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import berserker.android.apps.blueputdroidlib.IKeyboardActivity;

public class KeyboardActivity extends IKeyboardActivity {
	private AppNameProvider appNameProvider;
	
	public KeyboardActivity() {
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
		// This must run before the lookup below, which searches whatever layout the base class has
		// set by then.
		super.onCreate(savedInstanceState);
		
		// The container id is specific to the keyboard layout. The main and sixaxis screens each
		// use their own id.
		LinearLayout customContentContainer = (LinearLayout) findViewById(R.id.keyboard_activity_custom_content);
		// Passing a root makes inflate attach the banner as a child of the container.
		View.inflate(this, R.layout.banner, customContentContainer);
	}
}
