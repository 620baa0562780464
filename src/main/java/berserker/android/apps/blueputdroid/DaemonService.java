/*
 * A service subclass that gives the base library this app's display name and the concrete main,
 * keyboard, options and daemon classes. This lets the shared code start the right components.
 */
package berserker.android.apps.blueputdroid;

import berserker.android.apps.blueputdroidlib.IDaemonService;

public class DaemonService extends IDaemonService {
	private AppNameProvider appNameProvider;
	
	public DaemonService() {
		super();
		appNameProvider = new AppNameProvider();
	}
	
	@Override
	public final String getAppName() {
		// The service itself serves as the Context for the resource lookup.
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
