/*
 * A sixaxis screen subclass with the same class mapping as the other screens. After the base
 * builds its screen, it inflates the banner layout into the sixaxis area's own custom container.
 */
package berserker.android.apps.blueputdroid;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import berserker.android.apps.blueputdroidlib.ISixaxisActivity;

public class SixaxisActivity extends ISixaxisActivity {
	private AppNameProvider appNameProvider;
	
	public SixaxisActivity() {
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
		// This runs before the container lookup, which depends on the layout the base class has
		// set.
		super.onCreate(savedInstanceState);
		
		LinearLayout customContentContainer = (LinearLayout) findViewById(R.id.sixaxis_activity_custom_content);
		// Passing the container as root attaches the banner inside it.
		View.inflate(this, R.layout.banner, customContentContainer);
	}
}
