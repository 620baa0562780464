/*
 * An options screen subclass that tells the base library which app name, and which main, keyboard,
 * options and daemon classes, belong to this build.
 */
package berserker.android.apps.blueputdroid;

import berserker.android.apps.blueputdroidlib.IOptionsActivity;

public class OptionsActivity extends IOptionsActivity {
	private AppNameProvider appNameProvider;
	
	public OptionsActivity() {
		super();
		appNameProvider = new AppNameProvider();
	}
	
	@Override
	public final String getAppName() {
		// The activity itself is the Context used to read the name resource.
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
}
