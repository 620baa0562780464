/*
 * Wraps one paired device for the device list. Its user-given name and the default-device choice
 * are stored in AppPreferences, keyed by address, and getName falls back to the constructor's name
 * when nothing is stored.
 */
package berserker.android.apps.blueputdroidlib;

import berserker.android.corelib.StringUtil;

public final class DeviceItem {

	private AppPreferences prefs;
	private String name, address;

	public DeviceItem(AppPreferences prefs, String name, String address) {
		this.prefs = prefs;
		this.name = name;
		this.address = address;
	}

	public final String getAddress() {
		return address;
	}

	public final void setName(String name) {
		prefs.setDeviceName(address, name);
	}

	public final void setDefault(boolean isDefault) {
		if (isDefault() != isDefault) {
			// Unsetting writes an empty address, which isDefault never matches for a non-empty
			// address.
			prefs.getDefaultDeviceAddress().setValue(isDefault ? address : "");
		}
	}

	public final String getName() {
		String name = prefs.getDeviceName(address);
		return StringUtil.isEmpty(name) ? this.name : name;
	}

	public final boolean isDefault() {
		return StringUtil.isEmpty(address) ? false : 
			((String) prefs.getDefaultDeviceAddress().getValue()).equals(address);
	}

}
