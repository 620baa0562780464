/*
 * Turns this screen into a remote input device: touches on the mouse view and presses on the
 * on-screen keys and keyboard go to the bound DaemonService, and the layout type decides which of
 * the mouse view, keyboard view and fallback view are visible. Listener classes reach the private
 * methods through the static helpers, each of which takes the activity and calls one instance
 * method. onCreate binds every view and listener and then applies the layout from the saved bundle
 * or from settings. getLayoutType caches the setting in layoutType until applyLayout replaces it.
 * The ctrl, alt and fn latches live in fields, are drawn by updateModifierImages and are folded
 * into a bit mask on every key sent.
 */
package berserker.android.apps.blueputdroidlib;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import berserker.android.corelib.AnimationType;
import berserker.android.corelib.CoreUtils;
import berserker.android.corelib.PanelAnimator;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public abstract class IKeyboardActivity extends IDeviceActivity {
    /**
     * Visible only when the layout type is neither "0" nor "1"; applyLayout then hides both other
     * views.
     */
    private View fallbackView;

    /**
     * Layout "0" shows this view with its own soft keyboard. Layout "1" shows it with that
     * keyboard hidden, next to keyboardView.
     */
    MouseView mouseView;

    private CustomKeyboardView keyboardView;

    /**
     * Null means not read yet, and getLayoutType then loads it from settings. applyLayout(null)
     * clears it, so the next read picks up the current setting.
     */
    private String layoutType;

    /**
     * True from a touch down that hid the input until the touch up that shows it again.
     */
    private boolean keyboardPending;

    private PanelAnimator panelAnimator;

    private View extraPanel;

    View shownPanel;

    /**
     * The three panels are switched together. Collapsed without animation, only this one is
     * visible; expanded, it is gone and shownPanel and hiddenPanel are visible.
     */
    private View slidingPanel;

    View hiddenPanel;

    /**
     * Updated before any animation starts, so it reflects the requested state, not the state on
     * screen.
     */
    boolean collapsed;

    /**
     * Read by sendKey on every key and by updateModifierImages. Changing a flag alone does not
     * redraw its button.
     */
    boolean ctrlLatched;

    boolean altLatched;

    boolean fnLatched;

    ImageView indicatorImage;

    private ImageButton ctrlButton;

    private ImageButton altButton;

    private ImageButton fnButton;

    /**
     * Created in the constructor, so it posts to the thread that builds the activity; it carries
     * the delayed layout change.
     */
    Handler uiHandler;

    public IKeyboardActivity() {
        this.fallbackView = null;
        this.mouseView = null;
        this.keyboardView = null;
        this.layoutType = null;
        this.keyboardPending = false;
        this.panelAnimator = null;
        this.extraPanel = null;
        this.shownPanel = null;
        this.slidingPanel = null;
        this.hiddenPanel = null;
        this.collapsed = false;
        this.ctrlLatched = false;
        this.altLatched = false;
        this.fnLatched = false;
        this.indicatorImage = null;
        this.ctrlButton = null;
        this.altButton = null;
        this.fnButton = null;
        this.uiHandler = new Handler();
    }

    /**
     * Sends the touch to the service first and returns its answer, or -1 when no service is bound
     * or the call throws. The auto-hide handling runs in every case, even when sending failed.
     */
    final int handleMotionEvent(final int action, final float x, final float y) {
        int result = -1;
        DaemonService daemonService;
        try {
            daemonService = this.getService();
            if (daemonService != null) {
                result = daemonService.sendTouch(action, x, y);
            }
        }
        catch (RemoteException ex) {}
        // With auto-hide on, the input is hidden on touch down and shown again on touch up.
        switch (action) {
            // keyboardPending is set only when releaseInput actually hid something, so the
            // matching up restores only input that was really hidden.
            case MotionEvent.ACTION_DOWN: {
                if ((boolean)this.getSettings().getAutoHideKeyboard().getValue() && this.releaseInput()) {
                    this.keyboardPending = true;
                }
                break;
            }
            // The pending flag is cleared before the input is shown again, so a second up does
            // nothing.
            case MotionEvent.ACTION_UP: {
                if (this.keyboardPending) {
                    this.keyboardPending = false;
                    // Restores the input that the current layout uses: the mouse view's soft
                    // keyboard for "0", the keyboard view for "1".
                    final String layoutType = this.getLayoutType();
                    if (layoutType.equals("0")) {
                        if (this.mouseView != null) {
                            this.mouseView.showKeyboard();
                        }
                    }
                    else if (layoutType.equals("1") && this.keyboardView != null) {
                        this.keyboardView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
        return result;
    }

    /**
     * A null event gives -1 and never reaches the service.
     */
    static int dispatchMotionEvent(final IKeyboardActivity activity, final MotionEvent event) {
        return event == null ? -1 : activity.handleMotionEvent(event.getAction(), event.getX(), event.getY());
    }

    /**
     * Passes the key code, the normal and pressed images and an optional indicator image (null for
     * keys without one) to a KeyImageTouchListener on the looked-up view.
     */
    private void bindRepeatKey(final int viewId, final int keyCode, final int imageRes, final int pressedImageRes, final Integer indicatorRes) {
        final ImageView imageView = (ImageView)this.findViewById(viewId);
        imageView.setOnTouchListener(new KeyImageTouchListener(this, imageView, keyCode, imageRes, pressedImageRes, indicatorRes));
    }

    /**
     * Sends one key edge together with the latched modifiers. A failed call is reported only on
     * key up, so a failed press and release show one message, not two. Example: with alt and fn
     * latched, modifiers is 1 | 4 = 5.
     */
    private void sendKey(final int keyCode, final boolean down) {
        try {
            final DaemonService service = this.getService();
            if (service != null) {
                // modifier flags: alt 1, ctrl 2, fn 4
                int modifiers = 0;
                if (this.altLatched) {
                    // A plain assignment is enough because modifiers is still 0 at this point.
                    modifiers = 1;
                }
                if (this.ctrlLatched) {
                    modifiers |= 0x2;
                }
                if (this.fnLatched) {
                    modifiers |= 0x4;
                }
                service.sendKey(keyCode, down, modifiers);
            }
        }
        catch (RemoteException ex) {
            if (!down) {
                CoreUtils.showMessage(this, StringIds.keySendError, false);
            }
        }
    }

    static void forwardKey(final IKeyboardActivity activity, final int keyCode, final boolean down) {
        activity.sendKey(keyCode, down);
    }

    /**
     * Only down and up actions reach the service. Other KeyEvent actions, such as ACTION_MULTIPLE,
     * are dropped.
     */
    static void forwardKeyEvent(final IKeyboardActivity activity, final KeyEvent event) {
        if (event != null) {
            final int action = event.getAction();
            if (action == KeyEvent.ACTION_DOWN || action == KeyEvent.ACTION_UP) {
                activity.sendKey(event.getKeyCode(), action == KeyEvent.ACTION_DOWN);
            }
        }
    }

    static void changeLayout(final IKeyboardActivity activity, final String layoutType) {
        activity.applyLayout(layoutType);
    }

    static void animateCollapsed(final IKeyboardActivity activity, final boolean collapsed) {
        activity.setCollapsed(collapsed, true);
    }

    /**
     * Stores the given type (null means re-read settings) and shows one arrangement of views.
     * Example: for "1" the mouse view's keyboard is hidden, the fallback view is gone, and the
     * keyboard and mouse views are visible. All three views must already be bound by onCreate.
     */
    private void applyLayout(final String layoutType) {
        this.layoutType = layoutType;
        // Read back through getLayoutType, so a null argument falls back to the settings value.
        final String activeType = this.getLayoutType();
        if (activeType.equals("0")) {
            this.fallbackView.setVisibility(View.GONE);
            this.keyboardView.setVisibility(View.GONE);
            this.mouseView.setVisibility(View.VISIBLE);
            this.mouseView.showKeyboard();
        }
        else if (activeType.equals("1")) {
            this.mouseView.hideKeyboard();
            this.fallbackView.setVisibility(View.GONE);
            this.keyboardView.setVisibility(View.VISIBLE);
            this.mouseView.setVisibility(View.VISIBLE);
        }
        else {
            this.mouseView.hideKeyboard();
            this.keyboardView.setVisibility(View.GONE);
            this.mouseView.setVisibility(View.GONE);
            this.fallbackView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records the state, then either animates the sliding panel or switches the three panels at
     * once. A new animation starts only when the sliding panel has none attached, so a request
     * made during an animation changes collapsed but starts nothing.
     */
    private void setCollapsed(final boolean collapsed, final boolean animate) {
        this.collapsed = collapsed;
        if (animate) {
            if (this.slidingPanel.getAnimation() == null) {
                this.panelAnimator.setAnimationListener(new KeyboardAnimationListener(this));
                this.panelAnimator.animate(this.collapsed);
            }
        }
        else {
            // hiddenPanel and shownPanel always get the same visibility, and slidingPanel gets the
            // opposite.
            this.hiddenPanel.setVisibility(this.collapsed ? View.GONE : View.VISIBLE);
            this.slidingPanel.setVisibility(this.collapsed ? View.VISIBLE : View.GONE);
            this.shownPanel.setVisibility(this.collapsed ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The layout is applied 200 ms later on uiHandler through ChangeLayoutRunnable, not at once.
     */
    static void scheduleLayoutChange(final IKeyboardActivity activity, final String layoutType) {
        activity.uiHandler.postDelayed(new ChangeLayoutRunnable(activity, layoutType), 200L);
    }

    /**
     * Reports a long press and returns the mouse button state, or -1 when no service is bound or
     * the remote call fails.
     */
    final int longPress() {
        int result = -1;
        DaemonService daemonService;
        try {
            daemonService = this.getService();
            if (daemonService != null) {
                result = daemonService.longPress();
            }
        }
        catch (RemoteException ex) {}
        return result;
    }

    /**
     * Loads the setting lazily the first time and after each applyLayout(null).
     */
    final String getLayoutType() {
        if (this.layoutType == null) {
            this.layoutType = (String)this.getSettings().getLayoutType().getValue();
        }
        return this.layoutType;
    }

    /**
     * Call this after any latch changes; the flags themselves never touch the images.
     */
    final void updateModifierImages() {
        this.ctrlButton.setImageResource(this.ctrlLatched ? AppResources.ctrlOn : AppResources.ctrlOff);
        this.altButton.setImageResource(this.altLatched ? AppResources.altOn : AppResources.altOff);
        this.fnButton.setImageResource(this.fnLatched ? AppResources.fnOn : AppResources.fnOff);
    }

    /**
     * Hides the current layout's input and reports whether anything was hidden. For "0" the answer
     * comes from mouseView.hideKeyboard. For "1" it is true even when keyboardView is null. Any
     * other layout gives false.
     */
    private boolean releaseInput() {
        final String layoutType = this.getLayoutType();
        boolean released = false;
        if (layoutType.equals("0")) {
            if (this.mouseView != null) {
                released = this.mouseView.hideKeyboard();
            }
        }
        else if (layoutType.equals("1")) {
            if (this.keyboardView != null) {
                this.keyboardView.setVisibility(View.GONE);
            }
            released = true;
        }
        return released;
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        // The theme is set before super.onCreate and setContentView, so the inflated views use it.
        this.setTheme(ThemeIds.theme);
        super.onCreate(bundle);
        this.setContentView(LayoutIds.keyboardActivity);
        this.getSupportActionBar().hide();
        (this.mouseView = (MouseView)this.findViewById(ViewIds.mouseView)).setOnKeyListener(new KeyboardKeyListener(this));
        this.mouseView.setOnTouchListener(new MouseTouchListener(this));
        this.mouseView.setOnLongClickListener(new MouseLongPressListener(this));
        (this.keyboardView = (CustomKeyboardView)this.findViewById(ViewIds.keyboardView)).setKeyboard(new KeyboardLayout(this));
        this.keyboardView.setEnabled(true);
        this.keyboardView.setPreviewEnabled(true);
        this.keyboardView.setVisibility(View.VISIBLE);
        this.keyboardView.setOnKeyboardActionListener(new KeyboardActionListener(this));
        this.fallbackView = this.findViewById(ViewIds.fallbackView);
        this.indicatorImage = (ImageView)this.findViewById(ViewIds.indicatorImage);
        // Each on-screen key is bound with its own key code; only the four direction keys get an
        // indicator image.
        this.bindRepeatKey(ViewIds.dpadUpKey, -2, AppResources.dpadUpKeyImage, AppResources.dpadUpKeyPressedImage, AppResources.dpadUpKeyIndicator);
        this.bindRepeatKey(ViewIds.dpadLeftKey, -1, AppResources.dpadLeftKeyImage, AppResources.dpadLeftKeyPressedImage, AppResources.dpadLeftKeyIndicator);
        this.bindRepeatKey(ViewIds.dpadRightKey, -4, AppResources.dpadRightKeyImage, AppResources.dpadRightKeyPressedImage, AppResources.dpadRightKeyIndicator);
        this.bindRepeatKey(ViewIds.dpadDownKey, -3, AppResources.dpadDownKeyImage, AppResources.dpadDownKeyPressedImage, AppResources.dpadDownKeyIndicator);
        this.bindRepeatKey(ViewIds.triangleKey, -7, AppResources.triangleKeyImage, AppResources.triangleKeyPressedImage, null);
        this.bindRepeatKey(ViewIds.squareKey, -8, AppResources.squareKeyImage, AppResources.squareKeyPressedImage, null);
        this.bindRepeatKey(ViewIds.selectKey, -19, AppResources.selectKeyImage, AppResources.selectKeyPressedImage, null);
        this.bindRepeatKey(ViewIds.startKey, 66, AppResources.startKeyImage, AppResources.startKeyPressedImage, null);
        this.bindRepeatKey(ViewIds.circleKey, -9, AppResources.circleKeyImage, AppResources.circleKeyPressedImage, null);
        this.bindRepeatKey(ViewIds.crossKey, -10, AppResources.crossKeyImage, AppResources.crossKeyPressedImage, null);
        this.extraPanel = this.findViewById(ViewIds.extraPanel);
        this.shownPanel = this.findViewById(ViewIds.shownPanel);
        this.hiddenPanel = this.findViewById(ViewIds.hiddenPanel);
        this.slidingPanel = this.findViewById(ViewIds.slidingPanel);
        this.panelAnimator = new PanelAnimator(this.slidingPanel);
        this.panelAnimator.setAnimationType(AnimationType.animationTranslate);
        ((ImageButton)this.findViewById(ViewIds.showOverlayButton)).setOnClickListener(new ShowOverlayClickListener(this));
        ((ImageButton)this.findViewById(ViewIds.hideOverlayButton)).setOnClickListener(new HideOverlayClickListener(this));
        ((ImageButton)this.findViewById(ViewIds.keyboardChooserButton)).setOnClickListener(new KeyboardChooserClickListener(this));
        (this.ctrlButton = (ImageButton)this.findViewById(ViewIds.ctrlButton)).setOnClickListener(new CtrlToggleListener(this));
        (this.altButton = (ImageButton)this.findViewById(ViewIds.altButton)).setOnClickListener(new AltToggleListener(this));
        (this.fnButton = (ImageButton)this.findViewById(ViewIds.fnButton)).setOnClickListener(new FnToggleListener(this));
        // The buttons are first drawn from the latch flags, and the panels start expanded with no
        // animation.
        this.updateModifierImages();
        this.setCollapsed(false, false);
        // A layout type saved across recreation takes priority; otherwise null makes applyLayout
        // read it from settings.
        String savedLayoutType;
        if (bundle != null) {
            savedLayoutType = bundle.getString("layout_type");
        }
        else {
            savedLayoutType = null;
        }
        this.applyLayout(savedLayoutType);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Ids 1 and 2 are the ones matched in onOptionsItemSelected and onPrepareOptionsMenu.
        menu.add(0, 1, 1, StringIds.toggleKeyboard);
        menu.add(0, 2, 2, StringIds.togglePanel);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the input when the screen goes away, as onPause does.
        this.releaseInput();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            default: {
                break;
            }
            case 1: {
                final String layoutType = this.getLayoutType();
                // Item 1 toggles the mouse view's keyboard for "0" and flips the keyboard view's
                // visibility for "1"; for any other layout it does nothing.
                if (!layoutType.equals("0")) {
                    if (layoutType.equals("1") && this.keyboardView != null) {
                        this.keyboardView.setVisibility(this.keyboardView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        break;
                    }
                    break;
                }
                else {
                    if (this.mouseView != null) {
                        this.mouseView.toggleKeyboard();
                        break;
                    }
                    break;
                }
            }
            case 2: {
                if (this.extraPanel != null) {
                    this.extraPanel.setVisibility(this.extraPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    break;
                }
                break;
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.releaseInput();
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        final String layoutType = this.getLayoutType();
        // The toggle item is shown only for the two layouts it can act on.
        menu.findItem(1).setVisible(layoutType.equals("0") || layoutType.equals("1"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the cached field as it is, which may be null; onCreate then falls back to
        // settings.
        bundle.putString("layout_type", this.layoutType);
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        // A null key counts as a change to everything. The cache is dropped and the layout is
        // re-read from settings.
        if (key == null || key.equals("layout_type")) {
            this.applyLayout(null);
        }
    }
}
