package berserker.android.corelib;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.EditTextPreference;
import android.text.InputType;

/**
 * A settings entry that edits a number and stores it as an int.
 */
public class IntegerPreference extends EditTextPreference {
	public IntegerPreference(Context context) {
		super(context);
		getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	/** Keeps only text that reads as an int; other input is ignored. */
	@Override
	public void setText(String text) {
		try {
			super.setText(String.valueOf(Integer.parseInt(String.valueOf(text).trim())));
		} catch (NumberFormatException e) {
		}
	}

	@Override
	protected boolean persistString(String value) {
		return persistInt(Integer.parseInt(value));
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, 0);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		setText(String.valueOf(restoreValue ? getPersistedInt(0) : defaultValue));
	}
}
