package berserker.android.apps.blueputdroidlib;

import android.view.View;

import berserker.android.popup.ActionItem;
import berserker.android.popup.ActionPopup;

/**
 * Opens a popup listing the three layouts, with the current one given a different icon.
 */
final class KeyboardChooserClickListener implements View.OnClickListener {
    final IKeyboardActivity activity;

    /**
     * Constructor. Shares the same outer instance as the keyboard activity.
     */
    KeyboardChooserClickListener(final IKeyboardActivity a) {
        activity = a;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public final void onClick(View view) {
        // prompt the user to choose a keyboard layout
        String visibleId = activity.getLayoutType();
        // The popup is anchored to the tapped view.
        ActionPopup menuDialog = new ActionPopup(view);
        menuDialog.prepare();

        // add a button to change to the default keyboard layout
        ActionItem menuItemDefault = new ActionItem();
        // Layout ids are the strings "0", "1" and "2". The item matching getLayoutType() gets
        // AppResources.menuChecked and the rest get AppResources.menuUnchecked. getLayoutType() must not return null
        // here.
        menuItemDefault.setIcon(activity.getResources().getDrawable(
                (visibleId.equals("0")) ? AppResources.menuChecked
                        : AppResources.menuUnchecked));
        menuItemDefault.setTitle("default keyboard");
        menuItemDefault
                .setOnClickListener(new DefaultKeyboardItemListener(this, menuDialog));

        // add a button to change to the custom keyboard layout
        ActionItem menuItemCustom = new ActionItem();
        menuItemCustom.setIcon(activity.getResources().getDrawable(
                (visibleId.equals("1")) ? AppResources.menuChecked
                        : AppResources.menuUnchecked));
        menuItemCustom.setTitle("custom keyboard");
        menuItemCustom
                .setOnClickListener(new CustomKeyboardItemListener(this, menuDialog));

        // add a button to change to the sixaxis layout
        ActionItem menuItemSixaxis = new ActionItem();
        menuItemSixaxis.setIcon(activity.getResources().getDrawable(
                (visibleId.equals("2")) ? AppResources.menuChecked
                        : AppResources.menuUnchecked));
        menuItemSixaxis.setTitle("sixaxis");
        menuItemSixaxis
                .setOnClickListener(new SixaxisKeyboardItemListener(this, menuDialog));

        // add everything to the menu dialog
        menuDialog.addActionItem(menuItemDefault);
        // Items appear in the order they are added.
        menuDialog.addActionItem(menuItemCustom);
        menuDialog.addActionItem(menuItemSixaxis);

        // display the menu dialog
        menuDialog.show();
    }
}
