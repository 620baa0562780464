/*
 * A KeyboardView subclass that adds no behaviour of its own; both constructors pass the context,
 * XML attributes and default style straight to the platform view, so it can be inflated from a
 * layout.
 */
package berserker.android.apps.blueputdroidlib;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

public class CustomKeyboardView extends KeyboardView
{
	public CustomKeyboardView(Context ctx, AttributeSet attrs)
	{
		super(ctx, attrs);
	}

	public CustomKeyboardView(Context ctx, AttributeSet attrs, int defstyle)
	{
		super(ctx, attrs, defstyle);
	}
}
