/*
 * Holds one layout-type entry for the spinner: its id, stored key, icon resource and label
 * resource, plus the adapter that created it.
 */
package berserker.android.apps.blueputdroidlib;

final class LayoutTypeItem {
    final LayoutTypeAdapter adapter;
    public int id;
    public String key;
    public int imageRes;
    public int textRes;

    public LayoutTypeItem(LayoutTypeAdapter adapter, int id, String key, int imageRes, int textRes) {
        this.adapter = adapter;
        this.id = id;
        this.key = key;
        this.imageRes = imageRes;
        this.textRes = textRes;
    }
}
