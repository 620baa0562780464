package berserker.android.corelib;

import android.content.SharedPreferences;

/**
 * One setting: a key and a default whose class (String, Boolean or Integer) types the value.
 */
public final class PreferenceItem {
	private final PreferencesBase prefs;
	private final String key;
	private final Object def;

	public PreferenceItem(PreferencesBase prefs, String key, Object def) {
		this.prefs = prefs;
		this.key = key;
		this.def = def;
	}

	/** The stored value, or the default when none is stored. */
	public Object getValue() {
		SharedPreferences shared = prefs.getSharedPreferences();
		if (def instanceof Boolean) {
			return shared.getBoolean(key, (Boolean) def);
		}
		if (def instanceof Integer) {
			return shared.getInt(key, (Integer) def);
		}
		return shared.getString(key, (String) def);
	}

	/** Stores the value at once. */
	public void setValue(Object value) {
		SharedPreferences.Editor editor = prefs.getSharedPreferences().edit();
		if (def instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (def instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else {
			editor.putString(key, (String) value);
		}
		editor.commit();
	}

	/** Commits the current value again. */
	public void save() {
		setValue(getValue());
	}
}
