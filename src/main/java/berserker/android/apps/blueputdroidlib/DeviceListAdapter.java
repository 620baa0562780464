/*
 * Backs a list view with the bonded Bluetooth devices, one DeviceItem per device, and reload
 * rebuilds that list. getView fills each row with a name and an address, coloured active when the
 * item is the default device. It then shows a connecting indicator or a connected or disconnected
 * icon. That state comes from the DeviceInfo given to setConnectedDevice, matched by address,
 * where state 1 means connecting and 2 means connected.
 */
package berserker.android.apps.blueputdroidlib;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import berserker.android.corelib.StringUtil;

public final class DeviceListAdapter extends BaseAdapter {

	// -- Attributes
	private BluetoothAdapter bluetoothAdapter = null;
	private AppPreferences prefs = null;

	private LayoutInflater inflater = null;
	private ArrayList items = new ArrayList();
	private DeviceInfo connectedDevice = null;

	private int inactiveColor, activeColor;

	// -- Init
	public DeviceListAdapter(Activity activity, BluetoothAdapter adapter,
			AppPreferences prefs) {

		bluetoothAdapter = adapter;
		this.prefs = prefs;

		inflater = LayoutInflater.from(activity);

		// The colours are resolved once here and reused for every row.
		inactiveColor = activity.getResources().getColor(ColorIds.colorInactive);
		activeColor = activity.getResources().getColor(ColorIds.colorActive);

		// The list is filled at construction; devices bonded later appear only after another
		// reload call.
		reload();
	}

	// -- Public
	public final DeviceItem getDeviceItem(int position) {
		Object item = getItem(position);
		return item == null ? null : (DeviceItem) item;
	}

	public final DeviceItem findDevice(String address) {
		if (address != null) {
			for (Object obj : items) {
				DeviceItem o = (DeviceItem) obj;
				if (StringUtil.areEqual(address, o.getAddress())) {
					return o;
				}
			}
		}
		return null;
	}

	public final void reload() {
		items.clear();
		// Without a Bluetooth adapter the list stays empty, so getCount returns 0.
		if (bluetoothAdapter != null) {
			for (BluetoothDevice device : bluetoothAdapter
					.getBondedDevices()) {
				String name = device.getName();

				String address = device.getAddress();

				items.add(new DeviceItem(prefs, name, address));
			}
		}
	}

	public final void setConnectedDevice(DeviceInfo device) {
		connectedDevice = device;
	}

	public final boolean isConnected(DeviceItem item) {
		if (item != null) {
			String address = item.getAddress();
			// Only state 2 counts as connected, so a device that is still connecting returns false
			// here even though getView shows it as connecting.
			if (address != null && connectedDevice != null
					&& connectedDevice.getState() == 2)
				return StringUtil.areEqual(connectedDevice.getAddress(), address);
		}
		return false;
	}

	// -- BaseAdapter
	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	public final Object getItem(int position) {
		return items == null || position >= items.size() ? null : 
			items.get(position);
	}

	public final long getItemId(int position) {
		// The position itself is the id, so ids are not stable across reload.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;

		DeviceItem item = getDeviceItem(position);
		if (item == null) {
			view = null;
		} else {
			View root;
			// Recycles the given row view; otherwise inflates a new one without a parent.
			if (convertView == null) {
				root = inflater.inflate(LayoutIds.deviceItem, null);
			} else {
				root = convertView;
			}

			root.setVisibility(View.VISIBLE);

			String address = item.getAddress();
			boolean isDefault = item.isDefault();

			TextView tv = (TextView) root.findViewById(ViewIds.deviceName);
			String itemName = item.getName();
			// A null name, and below a null address, shows the noValue string instead.
			tv.setText(itemName == null ? root.getContext().getString(
					StringIds.noValue) : itemName);
			tv.setTextColor(isDefault ? activeColor : inactiveColor);

			tv = (TextView) root.findViewById(ViewIds.deviceAddress);
			tv.setText(address != null ? address : root.getContext().getString(
					StringIds.noValue));
			tv.setTextColor(isDefault ? activeColor : inactiveColor);

			// 0 idle, 1 connecting, 2 connected
			int connectionState = 0;

			// Example: when the connected device has this row's address and state 1, the indicator
			// shows and the icon hides. State 2 shows the connected icon. A different address
			// keeps 0 and the disconnected icon.
			if ((address != null) && (connectedDevice != null)) {
				if (StringUtil.areEqual(connectedDevice.getAddress(), address))
					connectionState = connectedDevice.getState();
			}

			View connecting = root.findViewById(ViewIds.connectingIndicator);
			connecting.setVisibility(connectionState == 1 
					? View.VISIBLE : View.GONE);

			ImageView stateIcon = (ImageView) root.findViewById(ViewIds.stateIcon);
			if (connectionState == 1) {
				stateIcon.setVisibility(View.GONE);
			} else {
				stateIcon.setImageResource(connectionState == 2 ? 
						DrawableIds.connected : DrawableIds.disconnected);
				stateIcon.setVisibility(View.VISIBLE);
			}

			view = root;
		}

		return view;
	}

}
