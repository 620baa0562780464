/*
 * Settings screen built on a preference activity. onCreate applies the theme, makes the action bar
 * home icon an up button, binds the "preferences" store and registers for its changes, inflates
 * the XML preferences, then adds a mouse speed setting and link entries in code. onDestroy removes
 * that change registration. The home button relaunches whichever main activity class the subclass
 * reports through getMainActivityClass().
 */
package berserker.android.apps.blueputdroidlib;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;

import berserker.android.corelib.IntegerPreference;
import berserker.android.corelib.Utils;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;

/**
 * The options menu (settings) activity.
 * 
 */
public abstract class IOptionsActivity extends SherlockPreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener, AppProvider
{
	private SharedPreferences sharedPreferences = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The theme is set before super.onCreate so that it applies when the activity's window and
		// views are built.
		setTheme(ThemeIds.theme);

		super.onCreate(savedInstanceState);

		// enable the home button
		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);

		// load the preferences
		getPreferenceManager().setSharedPreferencesName("preferences");
		sharedPreferences = getPreferenceManager().getSharedPreferences();
		sharedPreferences.registerOnSharedPreferenceChangeListener(this);
		// Inflated only after the store name is set, so these preferences read and write the
		// "preferences" file.
		addPreferencesFromResource(XmlResIds.preferences);

		// add the local mouse speed setting
		PreferenceCategory systemCategory = (PreferenceCategory) this.getPreferenceScreen()
				.findPreference("system_category");
		// Built in code and stored under "mouse_speed" with a default of 10; the "system_category"
		// key must exist in the XML, or the category lookup returns null and addPreference fails.
		IntegerPreference mouseSpeed = new IntegerPreference(this);
		mouseSpeed.setTitle(StringIds.mouseSpeedTitle);
		mouseSpeed.setSummary(StringIds.mouseSpeedSummary);
		mouseSpeed.setKey("mouse_speed");
		mouseSpeed.setDefaultValue(10);
		mouseSpeed.setPersistent(true);
		systemCategory.addPreference(mouseSpeed);

		// add the links
		PreferenceCategory linksCategory = (PreferenceCategory) this.getPreferenceScreen()
				.findPreference("links_category");
		// As above, the "links_category" key must be present in the XML resource for these entries
		// to be added.
		Preference emailLink = Utils.createLinkPreference(this);
		emailLink.setTitle(StringIds.emailLinkTitle);
		emailLink.setSummary(StringIds.emailLinkSummary);
		linksCategory.addPreference(emailLink);
		linksCategory.addPreference(Utils.createInfoPreference(this));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy()
	{
		// Undoes the registration made in onCreate; the null check covers an onCreate that never
		// reached the store lookup.
		if (sharedPreferences != null)
			sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result;
		if (item.getItemId() == android.R.id.home)
		{
			// manually re-launch the main activity
			Intent intent = new Intent(this, this.getMainActivityClass());
			// CLEAR_TOP removes the activities above an existing main activity, this screen
			// included, so Up goes back instead of stacking another screen.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			result = true;
		}
		else
		{
			// send the event back to the base class to handle
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.content.SharedPreferences.OnSharedPreferenceChangeListener#onSharedPreferenceChanged(android
	 * .content.SharedPreferences, java.lang.String)
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
	}
}
