package berserker.android.apps.blueputdroidlib;

import android.os.Bundle;
import android.widget.Button;

public abstract class ISixaxisActivity extends IDeviceActivity {

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Set before super.onCreate so the theme applies to the window.
		setTheme(ThemeIds.theme);
		
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f);
		getSupportActionBar().hide();

		// ViewIds.e must exist in LayoutIds.f, or findViewById returns null.
		Button syncButton = (Button)findViewById(ViewIds.e);
		syncButton.setOnClickListener(new DaemonClickListener(this));
	}	
}
