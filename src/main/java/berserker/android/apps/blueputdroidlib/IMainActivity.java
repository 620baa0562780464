/*
 * Runs the main screen, which lists Bluetooth devices, starts and stops the daemon service, and
 * shows its log. Tapping a device connects to it through the bound DaemonService, or opens the
 * keyboard activity if it is the connected one. A long tap opens an action dialog. Log updates
 * from LogBuffer are posted to uiHandler and appended under logLock from the position held in
 * logCursor; while the log drawer is closed, new entries make the status indicator blink. A start
 * requested before the service is bound is stored in pendingStart and replayed from
 * onServiceConnected. Listener and runnable classes reach the activity through the static helpers.
 */
package berserker.android.apps.blueputdroidlib;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import berserker.android.corelib.CoreUtils;
import berserker.android.corelib.DeviceSupport;
import berserker.android.corelib.FileUtils;
import berserker.android.corelib.LogBuffer;
import berserker.android.corelib.LogEntry;
import berserker.android.corelib.LogListener;
import berserker.android.corelib.PathUtils;
import berserker.android.corelib.PreferenceItem;
import berserker.android.corelib.StringUtil;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public abstract class IMainActivity extends IDaemonActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, LogListener, ActionBar.OnNavigationListener {
    TextView logView;

    DeviceListAdapter deviceAdapter;

    private BluetoothAdapter bluetoothAdapter;

    private ProgressDialog progressDialog;

    Handler uiHandler;

    /**
     * Folder under external storage that the send-log action copies the log into; it is reset to
     * null on each attempt.
     */
    private String logArchivePath;

    /**
     * Address of the connected device whose keyboard screen was last opened.
     * refreshConnectionState opens the screen only when this changes.
     */
    String selectedDevice;

    SlidingDrawer drawer;

    /**
     * True while the blink chain runs; blinkState is the phase drawn next.
     */
    private boolean blinking;

    private boolean blinkState;

    /**
     * Set when a start is requested with no bound service; read and cleared only under
     * pendingLock.
     */
    private boolean pendingStart;

    private Object pendingLock;

    /**
     * Makes appending and clearing the log exclusive, so hasLogs and the view content stay in
     * step.
     */
    Object logLock;

    /**
     * Id of the last entry handled, null before any. It is passed to collectSince as the starting
     * point.
     */
    Long logCursor;

    /**
     * Enables the clear and send log items in updateMenuState.
     */
    boolean hasLogs;

    /**
     * The three menu fields stay null until onCreateOptionsMenu runs; updateMenuState checks each
     * for null.
     */
    private MenuItem toggleItem;

    private MenuItem clearLogItem;

    private MenuItem sendLogItem;

    private LayoutTypeAdapter layoutTypeAdapter;

    public IMainActivity() {
        this.logView = null;
        this.deviceAdapter = null;
        this.bluetoothAdapter = null;
        this.progressDialog = null;
        this.uiHandler = new Handler();
        this.logArchivePath = null;
        this.selectedDevice = null;
        this.drawer = null;
        this.blinking = false;
        this.blinkState = false;
        this.pendingStart = false;
        this.pendingLock = new Object();
        this.logLock = new Object();
        this.logCursor = null;
        this.hasLogs = false;
        this.toggleItem = null;
        this.clearLogItem = null;
        this.sendLogItem = null;
        this.layoutTypeAdapter = null;
    }

    static void showConnectionMessage(final IMainActivity activity, final DaemonCommand event) {
        // "2" is the connect command. The toast appears only for answered replies about a device
        // already in the list.
        if (event.getCommand().equals("2") && event.isAnswered() && activity.deviceAdapter != null) {
            final DeviceItem device = activity.deviceAdapter.findDevice(event.getFirstArg());
            if (device != null) {
                CoreUtils.showToastText(activity, activity.getResources().getString(StringIds.deviceConnected, device.getName()));
            }
        }
    }

    /**
     * Flips the device's default mark and redraws the list so the change shows.
     */
    static void toggleDeviceMark(final IMainActivity activity, final DeviceItem device) {
        device.setDefault(!device.isDefault());
        activity.deviceAdapter.notifyDataSetChanged();
    }

    static void connectTo(final IMainActivity activity, final String address) {
        activity.connectDevice(address);
    }

    /**
     * Asks the bound service to connect. With no service bound, or a failing call, nothing happens
     * and no message is shown.
     */
    private void connectDevice(final String address) {
        try {
            final DaemonService service = this.getService();
            if (service != null) {
                service.connect(address);
            }
        }
        catch (RemoteException ex) {
        }
    }

    static void markRunning(final IMainActivity activity) {
        activity.updateMenuState(true);
    }

    /**
     * The edit text is prefilled with the current name and fully selected, so typing replaces it.
     * The message uses a text without the name when the device has none.
     */
    static void showRenameDialog(final IMainActivity activity, final DeviceItem device) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringIds.renameTitle);
        builder.setMessage(device.getName() != null
                ? activity.getResources().getString(StringIds.renameMessage, device.getName())
                : activity.getResources().getString(StringIds.renameMessageNoName));
        final EditText text = new EditText(activity);
        builder.setView(text);
        text.setSingleLine();
        text.setText(device.getName());
        text.selectAll();
        builder.setPositiveButton(StringIds.ok, new SaveNameDialogListener(activity, device, text));
        builder.setNegativeButton(StringIds.cancel, new DismissDialogListener(activity));
        builder.show();
    }

    static void clearConnection(final IMainActivity activity) {
        if (activity.deviceAdapter != null) {
            activity.deviceAdapter.setConnectedDevice(null);
            activity.deviceAdapter.notifyDataSetChanged();
        }
        activity.updateMenuState(false);
    }

    /**
     * Acts only on a change. A repeated setBlinking(true) therefore cannot start a second blink
     * chain. Blinking starts with blinkState true, so the first frame shows the active look.
     */
    final void setBlinking(final boolean blinking) {
        if (this.blinking != blinking) {
            this.blinking = blinking;
            if (this.blinking) {
                this.blinkState = true;
                this.blinkStatusIndicator();
            }
            else {
                ((ImageView) this.findViewById(ViewIds.statusImage)).setImageResource(AppResources.statusInactive);
                ((TextView) this.findViewById(ViewIds.statusText)).setTextColor(this.getResources().getColor(ColorIds.colorInactive));
            }
        }
    }

    /**
     * Connects only when settings exist and the saved default address is not empty.
     */
    static void connectLastDevice(final IMainActivity activity) {
        final AppPreferences settings = activity.getSettings();
        if (settings != null) {
            final String address = (String) settings.getDefaultDeviceAddress().getValue();
            if (!StringUtil.isEmpty(address)) {
                activity.connectDevice(address);
            }
        }
    }

    /**
     * The toggle title follows the running flag, while clear and send log are enabled by hasLogs
     * whatever the daemon state.
     */
    final void updateMenuState(final boolean running) {
        if (this.toggleItem != null) {
            this.toggleItem.setTitle(running ? StringIds.stopDaemon : StringIds.startDaemon);
        }
        if (this.clearLogItem != null) {
            this.clearLogItem.setEnabled(this.hasLogs);
        }
        if (this.sendLogItem != null) {
            this.sendLogItem.setEnabled(this.hasLogs);
        }
    }

    /**
     * Pulls the current device info from the service and shows it in the list. Example: connected
     * to address A while selectedDevice is null, A is stored and the keyboard screen opens; a
     * later report for A opens nothing.
     */
    static void refreshConnectionState(final IMainActivity activity) {
        final DaemonService service = activity.getService();
        try {
            if (service != null) {
                final DeviceInfo info = service.getDeviceInfo();
                activity.deviceAdapter.setConnectedDevice(info);
                activity.deviceAdapter.notifyDataSetChanged();
                // state 2: connected
                if (info != null && info.getState() == 2) {
                    final String address = info.getAddress();
                    if (!StringUtil.areEqual(activity.selectedDevice, address)) {
                        activity.selectedDevice = address;
                        activity.openConnectedScreen();
                    }
                }
                else {
                    // Any other state clears the address, so the next connection opens the screen
                    // again, even for the same device.
                    activity.selectedDevice = null;
                }
            }
        }
        catch (RemoteException ex) {
        }
    }

    static void stopBlinking(final IMainActivity activity) {
        activity.setBlinking(false);
    }

    static void refreshService(final IMainActivity activity) {
        try {
            final DaemonService service = activity.getService();
            if (service != null) {
                service.requestUpdate();
            }
        }
        catch (RemoteException ex) {
        }
    }

    /**
     * Collects the entries after logCursor into a new list and appends each one with a non-empty
     * message as "LEVEL: message". The cursor moves past every non-null entry, even when the view
     * is missing or the message is empty. Example: priority Log.WARN with message "x" appends
     * "WARN: x".
     */
    static void appendLogEntries(final IMainActivity activity) {
        synchronized (activity.logLock) {
            final ArrayList<LogEntry> entries = new ArrayList<LogEntry>();
            LogBuffer.getInstance().collectSince(activity.logCursor, entries);
            for (final LogEntry entry : entries) {
                if (entry != null) {
                    activity.logCursor = entry.getId();
                    final int priority = entry.getPriority();
                    final String message = entry.getMessage();
                    if (activity.logView != null && !StringUtil.isEmpty(message)) {
                        // priority values as in android.util.Log
                        String level;
                        switch (priority) {
                            case Log.VERBOSE:
                                level = "VERBOSE";
                                break;
                            case Log.DEBUG:
                                level = "DEBUG";
                                break;
                            case Log.INFO:
                                level = "INFO";
                                break;
                            case Log.WARN:
                                level = "WARN";
                                break;
                            case Log.ERROR:
                                level = "ERROR";
                                break;
                            case Log.ASSERT:
                                level = "ASSERT";
                                break;
                            default:
                                level = "UNKNOWN";
                                break;
                        }
                        // Any appended line sets hasLogs, which the menu reads the next time it is
                        // refreshed.
                        activity.logView.append(level + ": " + message + "\n");
                        activity.hasLogs = true;
                        // New output makes the status blink only while the drawer is closed.
                        if (activity.drawer != null && !activity.drawer.isOpened()) {
                            activity.setBlinking(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads and clears the flag under one lock, so a deferred start runs at most once per
     * request.
     */
    private boolean consumePendingStart() {
        synchronized (this.pendingLock) {
            final boolean pendingStart = this.pendingStart;
            this.pendingStart = false;
            return pendingStart;
        }
    }

    /**
     * Each call shows the current phase, flips it and reposts after 750 ms. Once blinking is false
     * this returns without reposting.
     */
    final void blinkStatusIndicator() {
        if (this.blinking) {
            ((ImageView) this.findViewById(ViewIds.statusImage)).setImageResource(this.blinkState ? AppResources.statusActive : AppResources.statusInactive);
            ((TextView) this.findViewById(ViewIds.statusText)).setTextColor(
                    this.getResources().getColor(this.blinkState ? ColorIds.colorActive : ColorIds.colorInactive));
            this.blinkState = !this.blinkState;
            this.uiHandler.postDelayed(new BlinkRunnable(this), 750L);
        }
    }

    private void refreshMenu() {
        this.updateMenuState(this.isDaemonRunning());
    }

    /**
     * Stops any running daemon and clears the log, then checks in order. If Bluetooth is off, the
     * user is asked to turn it on, and onActivityResult handles request 123. If the CheckerLib
     * check fails, a toast is shown. Otherwise the service is started, or, when it is not bound
     * yet, the start is deferred and binding begins.
     */
    private void startDaemon() {
        this.stopDaemon(false);
        this.clearLog();
        if (this.bluetoothAdapter != null && !this.bluetoothAdapter.isEnabled()) {
            this.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 123);
        }
        else if (!CheckerLib.check()) {
            CoreUtils.showToast(this, StringIds.checkFailed);
        }
        else {
            final DaemonService service = this.getService();
            if (service != null) {
                try {
                    service.start();
                }
                catch (RemoteException ex) {
                }
            }
            else {
                // The flag is set before binding, so onServiceConnected, which consumes it, finds
                // it.
                synchronized (this.pendingLock) {
                    this.pendingStart = true;
                }
                this.bindDaemon();
            }
            this.refreshMenu();
        }
    }

    final void openConnectedScreen() {
        this.startActivity(new Intent(this, this.getKeyboardActivityClass()));
    }

    /**
     * Runs under logLock like appending does. logCursor is left as it is.
     */
    private void clearLog() {
        synchronized (this.logLock) {
            this.logView.setText("");
            this.hasLogs = false;
            this.setBlinking(false);
        }
    }

    final void refreshDeviceList() {
        this.deviceAdapter.reload();
        this.deviceAdapter.notifyDataSetChanged();
    }

    @Override
    protected final void onServiceDisconnected(final ComponentName componentName) {
        super.onServiceDisconnected(componentName);
        this.refreshMenu();
    }

    /**
     * The menu is refreshed first. A start deferred while binding then runs now that a service
     * is available.
     */
    @Override
    protected final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        super.onServiceConnected(componentName, binder);
        this.refreshMenu();
        if (this.consumePendingStart()) {
            this.startDaemon();
        }
    }

    /**
     * Stops the service if one is bound. With unbind set it also releases the binding through
     * unbindDaemon(true). The menu is refreshed in both cases.
     */
    protected final void stopDaemon(final boolean unbind) {
        try {
            final DaemonService service = this.getService();
            if (service != null) {
                service.stop();
            }
        }
        catch (RemoteException ex) {
        }
        if (unbind) {
            this.unbindDaemon(true);
        }
        this.refreshMenu();
    }

    @Override
    public final Callback createCallback() {
        return new MainStateCallback(this);
    }

    @Override
    public final void onLogUpdated() {
        // Only posts the work; all view changes happen in AppendLogRunnable on uiHandler's thread.
        this.uiHandler.post(new AppendLogRunnable(this));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the Bluetooth enable request from startDaemon is handled here. On success the device
        // list is reloaded before connecting.
        if (requestCode == 123 && this.bluetoothAdapter != null) {
            if (this.bluetoothAdapter.isEnabled()) {
                this.refreshDeviceList();
                this.startDaemon();
            }
            else {
                CoreUtils.showToast(this, StringIds.bluetoothNotEnabled);
            }
        }
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        // The theme is set before super.onCreate and setContentView, so the inflated views use it.
        this.setTheme(ThemeIds.theme);
        super.onCreate(bundle);
        this.setContentView(LayoutIds.mainActivity);
        this.layoutTypeAdapter = new LayoutTypeAdapter(this);
        final ActionBar supportActionBar = this.getSupportActionBar();
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setHomeButtonEnabled(true);
        // The layout types fill the drop-down.
        supportActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        supportActionBar.setListNavigationCallbacks(this.layoutTypeAdapter, this);
        final AppPreferences settings = this.getSettings();
        // A null adapter means no Bluetooth on the device. Only a toast is shown, the screen still
        // loads, and the null adapter is passed to DeviceListAdapter.
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (this.bluetoothAdapter == null) {
            CoreUtils.showToast(this, StringIds.bluetoothNotAvailable);
        }
        else if (this.bluetoothAdapter.isEnabled() && !CheckerLib.check()) {
            CoreUtils.showToast(this, StringIds.checkFailed);
        }
        if (!DeviceSupport.isSupported()) {
            CoreUtils.showToast(this, StringIds.deviceNotSupported);
        }
        this.logView = (TextView)this.findViewById(ViewIds.logView);
        (this.drawer = (SlidingDrawer)this.findViewById(ViewIds.logDrawer)).setOnDrawerOpenListener(new DrawerOpenedListener(this));
        final ListView listView = (ListView)this.findViewById(ViewIds.deviceList);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        this.deviceAdapter = new DeviceListAdapter(this, this.bluetoothAdapter, settings);
        listView.setAdapter(this.deviceAdapter);
        this.refreshMenu();
        // Registered last, once logView and drawer exist, and removed first in onDestroy.
        LogBuffer.getInstance().addListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The items are kept so updateMenuState can retitle and enable them later.
        this.getSupportMenuInflater().inflate(MenuIds.main, menu);
        this.toggleItem = menu.findItem(ViewIds.toggleDaemonItem);
        this.clearLogItem = menu.findItem(ViewIds.clearLogItem);
        this.sendLogItem = menu.findItem(ViewIds.sendLogItem);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        LogBuffer.getInstance().removeListener(this);
        // Ends the blink chain and drops pending log reloads, so nothing touches the closed screen.
        this.uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        // A tap on the connected device opens its keyboard screen; a tap on any other device asks
        // the service to connect to it.
        final DeviceItem device = this.deviceAdapter.getDeviceItem(position);
        if (device != null) {
            if (this.deviceAdapter.isConnected(device)) {
                this.openConnectedScreen();
            }
            else {
                this.connectDevice(device.getAddress());
            }
        }
    }

    @Override
    public boolean onItemLongClick(final AdapterView adapterView, final View view, final int position, final long id) {
        // The dialog always has three entries: open or connect, unmark or mark, and rename. The
        // connected flag goes to the listener because the text of the first entry depends on it.
        final DeviceItem device = this.deviceAdapter.getDeviceItem(position);
        boolean handled;
        if (device == null) {
            handled = false;
        }
        else {
            final boolean connected = this.deviceAdapter.isConnected(device);
            final ArrayList<String> list = new ArrayList<String>();
            if (connected) {
                list.add(this.getResources().getString(StringIds.openDevice));
            }
            else {
                list.add(this.getResources().getString(StringIds.connectDevice));
            }
            if (device.isDefault()) {
                list.add(this.getResources().getString(StringIds.unmarkDevice));
            }
            else {
                list.add(this.getResources().getString(StringIds.markDevice));
            }
            list.add(this.getResources().getString(StringIds.renameDevice));
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final String name = device.getName();
            // Devices without a name are titled by their address.
            builder.setTitle(name != null ? name : device.getAddress());
            builder.setIcon(AppResources.deviceIcon);
            builder.setItems(list.toArray(new String[list.size()]), new ItemActionDialogListener(this, connected, device)).create();
            builder.show();
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onNavigationItemSelected(final int itemPosition, final long itemId) {
        // Saves the chosen layout type key to settings and sets the matching action bar icon.
        // Returns false when the adapter, the item or the preference is missing.
        boolean handled = false;
        if (this.layoutTypeAdapter != null) {
            final LayoutTypeItem layoutTypeItem = (LayoutTypeItem) this.layoutTypeAdapter.getItem(itemPosition);
            if (layoutTypeItem != null) {
                final PreferenceItem layoutType = this.getSettings().getLayoutType();
                if (layoutType != null) {
                    this.getSupportActionBar().setIcon(layoutTypeItem.imageRes);
                    layoutType.setValue(layoutTypeItem.key);
                    layoutType.save();
                    handled = true;
                }
            }
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        boolean handled = true;
        final int itemId = menuItem.getItemId();
        // The home button toggles the log drawer.
        if (itemId == android.R.id.home) {
            if (this.drawer.isOpened()) {
                this.drawer.animateClose();
            }
            else {
                this.drawer.animateOpen();
            }
        }
        else if (itemId == ViewIds.toggleDaemonItem) {
            if (this.isDaemonRunning()) {
                this.stopDaemon(false);
            }
            else {
                this.startDaemon();
            }
        }
        else if (itemId == ViewIds.settingsItem) {
            this.startActivity(new Intent(this, this.getOptionsActivityClass()));
        }
        else if (itemId == ViewIds.clearLogItem) {
            this.clearLog();
        }
        else if (itemId == ViewIds.sendLogItem) {
            // Copies the daemon's log file into a folder on external storage, then offers the copy
            // through a send chooser. Every failing step shows a toast and stops there.
            final File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null && CoreUtils.isExternalStorageWritable()) {
                final DaemonController client = IDaemonService.createClient(this, this);
                if (client != null) {
                    final String logPath = client.getLogPath();
                    if (!new File(logPath).exists()) {
                        CoreUtils.showToastText(this, "log file '" + logPath + "' not found, did you start the app ?");
                    }
                    else {
                        this.logArchivePath = null;
                        try {
                            // If the path cannot be resolved, logArchivePath stays null and the
                            // directory branch below reports it.
                            this.logArchivePath = PathUtils.combine(externalStorageDirectory.getCanonicalPath(), "blueputdroid");
                        }
                        catch (IOException e) {
                            CoreUtils.showToastText(this, e.getMessage());
                        }
                        if (this.logArchivePath != null && FileUtils.ensureDirectory(this.logArchivePath)) {
                            final String copyPath = PathUtils.combine(this.logArchivePath, "log");
                            if (!FileUtils.copy(logPath, copyPath)) {
                                CoreUtils.showToastText(this, "cannot copy log file to '" + copyPath + "'");
                            }
                            else {
                                try {
                                    final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                                    intent.setType("multipart/mixed");
                                    intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@support.example" });
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Blueputdroid logs");
                                    final ArrayList<Uri> list = new ArrayList<Uri>();
                                    list.add(Uri.fromFile(new File(copyPath)));
                                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);
                                    this.startActivity(Intent.createChooser(intent, "Send mail"));
                                }
                                catch (Exception e) {
                                    CoreUtils.showToastText(this, "Error sending mail: " + e.getMessage());
                                }
                            }
                        }
                        else {
                            CoreUtils.showToastText(this, "cannot create directory '" + this.logArchivePath + "'");
                        }
                    }
                }
            }
            else {
                CoreUtils.showToastText(this, "external storage not available");
            }
        }
        else if (itemId == ViewIds.exitItem) {
            // Stops the daemon and unbinds before finishing, so the service is left neither
            // running nor bound by this screen.
            this.stopDaemon(true);
            this.finish();
        }
        else {
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        this.updateMenuState(this.isDaemonRunning());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        // On every resume, the drop-down selection and icon are set to match the saved layout
        // type; item.id is used as the navigation position.
        super.onResume();
        final AppPreferences settings = this.getSettings();
        if (settings != null && this.layoutTypeAdapter != null) {
            final LayoutTypeItem item = this.layoutTypeAdapter.findItem((String)settings.getLayoutType().getValue());
            if (item != null) {
                final ActionBar supportActionBar = this.getSupportActionBar();
                supportActionBar.setSelectedNavigationItem(item.id);
                supportActionBar.setIcon(item.imageRes);
            }
        }
    }
}
