/*
 * Subclasses build their settings with these factories, and each PreferenceItem reads and writes
 * through getSharedPreferences.
 */
package berserker.android.corelib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of typed settings kept in one named SharedPreferences file.
 */
public abstract class PreferencesBase {
	private final Context context;
	private final String name;

	protected PreferencesBase(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	public final SharedPreferences getSharedPreferences() {
		// Looked up again on each call from the stored context and name, in private mode.
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	protected final PreferenceItem stringPreference(String key, String def) {
		return new PreferenceItem(this, key, def);
	}

	/**
	 * A null default fails both type checks in PreferenceItem, so the item is then handled as a
	 * string.
	 */
	protected final PreferenceItem booleanPreference(String key, Boolean def) {
		return new PreferenceItem(this, key, def);
	}
}
