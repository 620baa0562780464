/*
 * Feeds a spinner with a fixed list of three layout types. Each item pairs a key with an icon and
 * a label. The closed spinner shows the app name over the chosen label, and the drop-down shows
 * the icon and label. findItem maps a stored layout key back to its item, and observer
 * registration is ignored because the list never changes.
 */
package berserker.android.apps.blueputdroidlib;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

final class LayoutTypeAdapter implements SpinnerAdapter {
    final IMainActivity activity;
    private LayoutInflater inflater = null;
    /**
     * Fixed at three entries whose positions, ids and keys "0", "1" and "2" line up, so position 1
     * is key "1".
     */
    private LayoutTypeItem[] items;

    public LayoutTypeAdapter(IMainActivity activity) {
        this.activity = activity;
        this.items = new LayoutTypeItem[3];
        this.inflater = LayoutInflater.from(activity);
        this.items[0] = new LayoutTypeItem(this, 0, "0", DrawableIds.layoutType0Icon, StringIds.layoutType0Label);
        this.items[1] = new LayoutTypeItem(this, 1, "1", DrawableIds.layoutType1Icon, StringIds.layoutType1Label);
        this.items[2] = new LayoutTypeItem(this, 2, "2", DrawableIds.layoutType2Icon, StringIds.layoutType2Label);
    }

    /**
     * Returns the first item whose key equals the argument, or null if none does; a null key also
     * gives null, since every item key is a set literal.
     */
    public final LayoutTypeItem findItem(String key) {
        for (LayoutTypeItem item : this.items) {
            if (item.key.equals(key)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public final int getCount() {
        return this.items.length;
    }

    @Override
    public final boolean isEmpty() {
        return this.items.length == 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // There is only one view type, so any recycled view can be reused for any position.
        return 0;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final Object getItem(int position) {
        // Positions outside 0 to 2 throw from the array access.
        return this.items[position];
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, and hasStableIds reports false.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutTypeItem item = (LayoutTypeItem) getItem(position);
        if (item == null) {
            return null;
        }
        View view = convertView;
        if (convertView == null) {
            // A new view is inflated only when there is none to recycle; a recycled one gets its
            // title and label overwritten below.
            view = this.inflater.inflate(LayoutIds.layoutTypeSpinnerItem, null);
        }
        // Visibility is forced on recycled views too.
        view.setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(ViewIds.spinnerTitle)).setText(this.activity.getAppName());
        ((TextView) view.findViewById(ViewIds.spinnerText)).setText(item.textRes);
        return view;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutTypeItem item = (LayoutTypeItem) getItem(position);
        if (item == null) {
            return null;
        }
        View view = convertView;
        if (convertView == null) {
            view = this.inflater.inflate(LayoutIds.layoutTypeDropdownItem, null);
        }
        view.setVisibility(View.VISIBLE);
        ((ImageView) view.findViewById(ViewIds.dropdownIcon)).setImageResource(item.imageRes);
        ((TextView) view.findViewById(ViewIds.dropdownText)).setText(item.textRes);
        return view;
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
