/*
 * Wraps the "preferences" store with fixed app settings plus per-device names. The constructor
 * builds one item per setting with its default, and the getters hand out those same items for
 * callers to read or write. Device names use keys built from the device address and are created on
 * demand.
 */
package berserker.android.apps.blueputdroidlib;

import android.content.Context;

import berserker.android.corelib.StringUtil;
import berserker.android.corelib.PreferenceItem;
import berserker.android.corelib.PreferencesBase;

public final class AppPreferences extends PreferencesBase {
    private PreferenceItem autoHideKeyboard = null;
    private PreferenceItem defaultDeviceAddress = null;
    private PreferenceItem layoutType = null;
    private PreferenceItem mouseSpeed = null;
    private PreferenceItem wakeLock = null;

    public AppPreferences(Context context) {
        super(context, "preferences");
        this.defaultDeviceAddress = stringPreference("default_device_address", "");
        // Mouse speed defaults to 10 and is stored as an Integer item, built with the constructor
        // instead of a typed helper.
        this.mouseSpeed = new PreferenceItem(this, "mouse_speed", Integer.valueOf(10));
        this.autoHideKeyboard = booleanPreference("auto_hide_keyboard", Boolean.valueOf(true));
        this.wakeLock = booleanPreference("wake_lock", Boolean.valueOf(false));
        // Layout type is kept as a string key, and "0" is the same key as the first entry in
        // LayoutTypeAdapter.
        this.layoutType = stringPreference("layout_type", "0");
    }

    /**
     * Builds "devices_<address>_<key>", for example "devices_AA_name" for address "AA" and key
     * "name"; an empty address gives null, which both name methods treat as having no key.
     */
    private static String deviceKey(String address, String key) {
        if (StringUtil.isEmpty(address)) {
            return null;
        }
        return "devices_" + address + "_" + key;
    }

    public final PreferenceItem getDefaultDeviceAddress() {
        return this.defaultDeviceAddress;
    }

    public final String getDeviceName(String address) {
        String deviceName = null;
        String key = deviceKey(address, "name");
        if (key != null) {
            // A new item is built on each call, so an unsaved name reads back as the empty
            // default, while an empty address returns null.
            deviceName = (String) stringPreference(key, "").getValue();
        }
        return deviceName;
    }

    public final void setDeviceName(String address, String name) {
        String key = deviceKey(address, "name");
        if (key != null) {
            stringPreference(key, "").setValue(name);
        }
    }

    public final PreferenceItem getMouseSpeed() {
        return this.mouseSpeed;
    }

    public final PreferenceItem getAutoHideKeyboard() {
        return this.autoHideKeyboard;
    }

    public final PreferenceItem getWakeLock() {
        return this.wakeLock;
    }

    public final PreferenceItem getLayoutType() {
        return this.layoutType;
    }
}
