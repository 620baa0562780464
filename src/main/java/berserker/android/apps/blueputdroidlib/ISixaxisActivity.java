/*
 * Sixaxis device screen: it sets the theme before the base setup, shows the sixaxis layout with
 * the action bar hidden, and wires the sync button to a SyncClickListener bound to this activity.
 */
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
		setTheme(ThemeIds.theme);
		
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.sixaxisActivity);
		getSupportActionBar().hide();

		// ViewIds.syncButton must exist in LayoutIds.sixaxisActivity, or findViewById returns null.
		Button syncButton = (Button)findViewById(ViewIds.syncButton);
		syncButton.setOnClickListener(new SyncClickListener(this));
	}	
}
