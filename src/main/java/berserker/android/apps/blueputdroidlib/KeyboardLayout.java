package berserker.android.apps.blueputdroidlib;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public final class KeyboardLayout extends Keyboard {

    /**
     * Constructor.
     * @param context The resource context.
     */
    public KeyboardLayout(final Context context) {
        // The key layout is loaded from XmlResIds.keyboard.
        super(context, XmlResIds.keyboard);
    }
}
