/*
 * Holds 112 int constants that fill 2131165184 to 2131165295 with no gaps or repeats, so a value
 * in that span identifies exactly one name. The list is alphabetical, and the values follow a
 * different order. The constants are compile-time constants, usable together as switch case labels
 * and copied into readers at compile time. Several names, including icon and the ps3_ and
 * keyboard_toolbar_button_ names, also exist among the drawable constants with other values, so
 * the class prefix decides which number a caller gets.
 */
package com.actionbarsherlock;

public final class R$id
{
    /**
     * The 29 abs__ names fill 2131165194 to 2131165222, though not in listing order:
     * abs__action_bar is 2131165218, while abs__action_bar_container, listed after it, is
     * 2131165217.
     */
    public static final int abs__action_bar = 2131165218;
    public static final int abs__action_bar_container = 2131165217;
    public static final int abs__action_bar_subtitle = 2131165201;
    public static final int abs__action_bar_title = 2131165200;
    public static final int abs__action_context_bar = 2131165219;
    public static final int abs__action_menu_divider = 2131165196;
    public static final int abs__action_menu_presenter = 2131165197;
    public static final int abs__action_mode_bar = 2131165222;
    public static final int abs__action_mode_bar_stub = 2131165221;
    public static final int abs__action_mode_close_button = 2131165204;
    public static final int abs__activity_chooser_view_content = 2131165205;
    public static final int abs__checkbox = 2131165214;
    public static final int abs__content = 2131165213;
    public static final int abs__default_activity_button = 2131165208;
    public static final int abs__expand_activities_button = 2131165206;
    public static final int abs__home = 2131165194;
    public static final int abs__icon = 2131165210;
    public static final int abs__image = 2131165207;
    public static final int abs__imageButton = 2131165202;
    public static final int abs__list_item = 2131165209;
    public static final int abs__progress_circular = 2131165198;
    public static final int abs__progress_horizontal = 2131165199;
    public static final int abs__radio = 2131165216;
    public static final int abs__shortcut = 2131165215;
    public static final int abs__split_action_bar = 2131165220;
    public static final int abs__textButton = 2131165203;
    public static final int abs__title = 2131165211;
    public static final int abs__titleDivider = 2131165212;
    public static final int abs__up = 2131165195;
    /**
     * At 2131165223, adView is the first value above the abs__ block.
     */
    public static final int adView = 2131165223;
    public static final int arrow_down = 2131165268;
    public static final int arrow_up = 2131165267;
    /**
     * The five bluetooth_device_item_ names take 2131165272 to 2131165276: icon 2131165272,
     * status, progress, name, and address 2131165276. Their values do not follow the alphabetical
     * listing.
     */
    public static final int bluetooth_device_item_address = 2131165276;
    public static final int bluetooth_device_item_icon = 2131165272;
    public static final int bluetooth_device_item_name = 2131165275;
    public static final int bluetooth_device_item_progress = 2131165274;
    public static final int bluetooth_device_item_status = 2131165273;
    public static final int btn1 = 2131165262;
    public static final int btn2 = 2131165263;
    public static final int btn3 = 2131165264;
    public static final int btn_sixaxis_dpad_up = 2131165278;
    /**
     * disableHome, homeAsUp, listMode, normal, showCustom, showHome, showTitle, tabMode, useLogo
     * and wrap_content hold the ten lowest values, 2131165184 to 2131165193; disableHome is the
     * highest of them.
     */
    public static final int disableHome = 2131165193;
    /**
     * The file_picker_ names take seven consecutive values, from 2131165224 for
     * file_picker_save_layout through 2131165230 for file_picker_item_text.
     */
    public static final int file_picker_button_save = 2131165227;
    public static final int file_picker_file_input = 2131165226;
    public static final int file_picker_file_label = 2131165225;
    public static final int file_picker_item_image = 2131165229;
    public static final int file_picker_item_text = 2131165230;
    public static final int file_picker_location = 2131165228;
    public static final int file_picker_save_layout = 2131165224;
    public static final int footer = 2131165271;
    public static final int header2 = 2131165269;
    public static final int homeAsUp = 2131165190;
    public static final int hosts_alert_dialog_icon = 2131165231;
    public static final int hosts_alert_dialog_options = 2131165233;
    public static final int hosts_alert_dialog_title = 2131165232;
    /**
     * icon here is 2131165260, while the drawable constant of the same name is 2130837599.
     */
    public static final int icon = 2131165260;
    /**
     * The 13 keyboard_ names span 2131165234 to 2131165246; keyboard_toolbar_button_alt is
     * 2131165243 here but 2130837606 among the drawables.
     */
    public static final int keyboard_activity_custom_content = 2131165234;
    public static final int keyboard_keyboard_view = 2131165246;
    public static final int keyboard_mouse_view = 2131165245;
    public static final int keyboard_toolbar = 2131165235;
    public static final int keyboard_toolbar_button_alt = 2131165243;
    public static final int keyboard_toolbar_button_collapse = 2131165244;
    public static final int keyboard_toolbar_button_ctrl = 2131165242;
    public static final int keyboard_toolbar_button_expand = 2131165237;
    public static final int keyboard_toolbar_button_layout_type = 2131165240;
    public static final int keyboard_toolbar_button_shift = 2131165241;
    public static final int keyboard_toolbar_content = 2131165239;
    public static final int keyboard_toolbar_header = 2131165236;
    public static final int keyboard_toolbar_separator = 2131165238;
    /**
     * The layout_item_ names take 2131165248 to 2131165251, with title lowest even though it is
     * listed last.
     */
    public static final int layout_item_description = 2131165249;
    public static final int layout_item_dropdown_icon = 2131165250;
    public static final int layout_item_dropdown_name = 2131165251;
    public static final int layout_item_title = 2131165248;
    public static final int listMode = 2131165186;
    /**
     * log and the log_ names run from 2131165254 (log_slider) to 2131165259 (log).
     */
    public static final int log = 2131165259;
    public static final int log_caption = 2131165258;
    public static final int log_content = 2131165256;
    public static final int log_grabber = 2131165257;
    public static final int log_handle = 2131165255;
    public static final int log_slider = 2131165254;
    public static final int main_activity_custom_content = 2131165252;
    /**
     * The five main_activity_menu_ names hold the top of the range, from 2131165291 for toggle up
     * to 2131165295 for exit, the highest value in the class.
     */
    public static final int main_activity_menu_clear_log = 2131165293;
    public static final int main_activity_menu_edit_options = 2131165292;
    public static final int main_activity_menu_exit = 2131165295;
    public static final int main_activity_menu_report_log = 2131165294;
    public static final int main_activity_menu_toggle = 2131165291;
    public static final int normal = 2131165185;
    /**
     * The ps3_ ids span 2131165279 to 2131165290 in an order unlike the listing. The dpad takes
     * 2131165279 to 2131165283 (up, left, center, right, down). Triangle, square, the separator,
     * circle and x take 2131165284 to 2131165288, followed by select and start.
     */
    public static final int ps3_button_circle = 2131165287;
    public static final int ps3_button_square = 2131165285;
    public static final int ps3_button_triangle = 2131165284;
    public static final int ps3_button_x = 2131165288;
    public static final int ps3_buttons_separator = 2131165286;
    public static final int ps3_dpad_center = 2131165281;
    public static final int ps3_dpad_down = 2131165283;
    public static final int ps3_dpad_left = 2131165280;
    public static final int ps3_dpad_right = 2131165282;
    public static final int ps3_dpad_up = 2131165279;
    public static final int ps3_select = 2131165289;
    public static final int ps3_start = 2131165290;
    public static final int remote_devices = 2131165253;
    public static final int scroll = 2131165270;
    public static final int scroller = 2131165265;
    public static final int showCustom = 2131165192;
    public static final int showHome = 2131165189;
    public static final int showTitle = 2131165191;
    /**
     * sixaxis_activity_custom_content at 2131165277 and btn_sixaxis_dpad_up at 2131165278 sit just
     * below the ps3_ block.
     */
    public static final int sixaxis_activity_custom_content = 2131165277;
    public static final int sixaxis_view = 2131165247;
    public static final int tabMode = 2131165187;
    public static final int title = 2131165261;
    public static final int tracks = 2131165266;
    public static final int useLogo = 2131165188;
    /**
     * Listed last but holds the lowest value, 2131165184; adding 111 gives the highest,
     * 2131165295, held by main_activity_menu_exit.
     */
    public static final int wrap_content = 2131165184;
}
