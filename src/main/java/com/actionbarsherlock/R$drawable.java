/*
 * Holds 179 int constants that rise by exactly one per entry in listing order, from 2130837504 to
 * 2130837682, so the nth name holds 2130837504 + n - 1. The names are alphabetical, which places a
 * _pressed or _checked form directly after its base name. This range does not overlap those of the
 * other four constant classes, so a value from this set never equals one of theirs. Several names,
 * such as icon and the ps3_ names, recur among the id constants with different values.
 */
package com.actionbarsherlock;

/**
 * Final and declares no constructor, so Java supplies a public no-argument one; an instance would
 * carry no fields, and the constants are reached as R$drawable.name.
 */
public final class R$drawable
{
    /**
     * The abs__ prefix covers the first 85 entries, 2130837504 through
     * abs__tab_unselected_pressed_holo at 2130837588. Dark and light forms are often adjacent, as
     * with abs__ab_share_pack_holo_dark 2130837509 and abs__ab_share_pack_holo_light 2130837510,
     * but not always: abs__ab_bottom_solid_inverse_holo sits between the dark and light
     * bottom_solid entries, leaving those two values 2 apart.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 2130837504;
    public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;
    public static final int abs__ab_bottom_solid_light_holo = 2130837506;
    public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;
    public static final int abs__ab_bottom_transparent_light_holo = 2130837508;
    public static final int abs__ab_share_pack_holo_dark = 2130837509;
    public static final int abs__ab_share_pack_holo_light = 2130837510;
    public static final int abs__ab_solid_dark_holo = 2130837511;
    public static final int abs__ab_solid_light_holo = 2130837512;
    public static final int abs__ab_solid_shadow_holo = 2130837513;
    public static final int abs__ab_stacked_solid_dark_holo = 2130837514;
    public static final int abs__ab_stacked_solid_light_holo = 2130837515;
    public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;
    public static final int abs__ab_stacked_transparent_light_holo = 2130837517;
    public static final int abs__ab_transparent_dark_holo = 2130837518;
    public static final int abs__ab_transparent_light_holo = 2130837519;
    public static final int abs__activated_background_holo_dark = 2130837520;
    public static final int abs__activated_background_holo_light = 2130837521;
    public static final int abs__btn_cab_done_default_holo_dark = 2130837522;
    public static final int abs__btn_cab_done_default_holo_light = 2130837523;
    public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;
    public static final int abs__btn_cab_done_focused_holo_light = 2130837525;
    /**
     * This unsuffixed pair (2130837526, 2130837527) falls between the focused pair and the pressed
     * pair, so the btn_cab_done group spans 2130837522 to 2130837529 and does not start with its
     * base name.
     */
    public static final int abs__btn_cab_done_holo_dark = 2130837526;
    public static final int abs__btn_cab_done_holo_light = 2130837527;
    public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;
    public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;
    public static final int abs__cab_background_bottom_holo_dark = 2130837530;
    public static final int abs__cab_background_bottom_holo_light = 2130837531;
    public static final int abs__cab_background_top_holo_dark = 2130837532;
    public static final int abs__cab_background_top_holo_light = 2130837533;
    public static final int abs__dialog_full_holo_dark = 2130837534;
    public static final int abs__dialog_full_holo_light = 2130837535;
    public static final int abs__ic_ab_back_holo_dark = 2130837536;
    public static final int abs__ic_ab_back_holo_light = 2130837537;
    public static final int abs__ic_cab_done_holo_dark = 2130837538;
    public static final int abs__ic_cab_done_holo_light = 2130837539;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837540;
    public static final int abs__ic_menu_moreoverflow_holo_light = 2130837541;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837542;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837543;
    public static final int abs__ic_menu_share_holo_dark = 2130837544;
    public static final int abs__ic_menu_share_holo_light = 2130837545;
    public static final int abs__item_background_holo_dark = 2130837546;
    public static final int abs__item_background_holo_light = 2130837547;
    public static final int abs__list_activated_holo = 2130837548;
    public static final int abs__list_divider_holo_dark = 2130837549;
    public static final int abs__list_divider_holo_light = 2130837550;
    public static final int abs__list_focused_holo = 2130837551;
    public static final int abs__list_longpressed_holo = 2130837552;
    /**
     * The list_ entries run from abs__list_activated_holo at 2130837548 to
     * abs__list_selector_holo_light at 2130837560; the focused and longpressed names have no dark
     * or light form, so they sit alone at 2130837551 and 2130837552.
     */
    public static final int abs__list_pressed_holo_dark = 2130837553;
    public static final int abs__list_pressed_holo_light = 2130837554;
    public static final int abs__list_selector_background_transition_holo_dark = 2130837555;
    public static final int abs__list_selector_background_transition_holo_light = 2130837556;
    public static final int abs__list_selector_disabled_holo_dark = 2130837557;
    public static final int abs__list_selector_disabled_holo_light = 2130837558;
    public static final int abs__list_selector_holo_dark = 2130837559;
    public static final int abs__list_selector_holo_light = 2130837560;
    public static final int abs__menu_dropdown_panel_holo_dark = 2130837561;
    public static final int abs__menu_dropdown_panel_holo_light = 2130837562;
    public static final int abs__progress_bg_holo_dark = 2130837563;
    public static final int abs__progress_bg_holo_light = 2130837564;
    public static final int abs__progress_horizontal_holo_dark = 2130837565;
    public static final int abs__progress_horizontal_holo_light = 2130837566;
    public static final int abs__progress_medium_holo = 2130837567;
    public static final int abs__progress_primary_holo_dark = 2130837568;
    public static final int abs__progress_primary_holo_light = 2130837569;
    public static final int abs__progress_secondary_holo_dark = 2130837570;
    public static final int abs__progress_secondary_holo_light = 2130837571;
    /**
     * The two spinner_48 names have no dark or light form; the spinner_ab state pairs after them
     * take 2130837574 to 2130837583.
     */
    public static final int abs__spinner_48_inner_holo = 2130837572;
    public static final int abs__spinner_48_outer_holo = 2130837573;
    public static final int abs__spinner_ab_default_holo_dark = 2130837574;
    public static final int abs__spinner_ab_default_holo_light = 2130837575;
    public static final int abs__spinner_ab_disabled_holo_dark = 2130837576;
    public static final int abs__spinner_ab_disabled_holo_light = 2130837577;
    public static final int abs__spinner_ab_focused_holo_dark = 2130837578;
    public static final int abs__spinner_ab_focused_holo_light = 2130837579;
    public static final int abs__spinner_ab_holo_dark = 2130837580;
    public static final int abs__spinner_ab_holo_light = 2130837581;
    public static final int abs__spinner_ab_pressed_holo_dark = 2130837582;
    public static final int abs__spinner_ab_pressed_holo_light = 2130837583;
    /**
     * The five tab entries close the abs__ run at 2130837584 to 2130837588 and carry no dark or
     * light suffix.
     */
    public static final int abs__tab_indicator_ab_holo = 2130837584;
    public static final int abs__tab_selected_focused_holo = 2130837585;
    public static final int abs__tab_selected_holo = 2130837586;
    public static final int abs__tab_selected_pressed_holo = 2130837587;
    public static final int abs__tab_unselected_pressed_holo = 2130837588;
    /**
     * The first name after the abs__ run is 2130837504 + 85 = 2130837589.
     */
    public static final int admin_toolbar_button_start = 2130837589;
    public static final int admin_toolbar_button_stop = 2130837590;
    /**
     * The device_ names take 2130837591 to 2130837594, and file_picker_file and file_picker_folder
     * the next two, 2130837595 and 2130837596.
     */
    public static final int device_custom_keyboard = 2130837591;
    public static final int device_default_keyboard = 2130837592;
    public static final int device_icon = 2130837593;
    public static final int device_sixaxis = 2130837594;
    public static final int file_picker_file = 2130837595;
    public static final int file_picker_folder = 2130837596;
    public static final int gradient = 2130837597;
    public static final int hosts_gradient = 2130837598;
    public static final int icon = 2130837599;
    /**
     * The keyboard_key_ entries take 2130837600 to 2130837605, and the keyboard_toolbar_button_
     * entries follow from 2130837606 to 2130837614. Each _checked name is one above its base: alt
     * 2130837606 and alt_checked 2130837607, ctrl 2130837609 and 2130837610, shift 2130837613 and
     * 2130837614.
     */
    public static final int keyboard_key_arrow_down = 2130837600;
    public static final int keyboard_key_arrow_left = 2130837601;
    public static final int keyboard_key_arrow_right = 2130837602;
    public static final int keyboard_key_arrow_up = 2130837603;
    public static final int keyboard_key_pag_down = 2130837604;
    public static final int keyboard_key_pag_up = 2130837605;
    public static final int keyboard_toolbar_button_alt = 2130837606;
    public static final int keyboard_toolbar_button_alt_checked = 2130837607;
    public static final int keyboard_toolbar_button_collapse = 2130837608;
    public static final int keyboard_toolbar_button_ctrl = 2130837609;
    public static final int keyboard_toolbar_button_ctrl_checked = 2130837610;
    public static final int keyboard_toolbar_button_expand = 2130837611;
    public static final int keyboard_toolbar_button_layout_type = 2130837612;
    public static final int keyboard_toolbar_button_shift = 2130837613;
    public static final int keyboard_toolbar_button_shift_checked = 2130837614;
    /**
     * The log_ names span 2130837615 to 2130837619, with the two grabber states adjacent at
     * 2130837615 and 2130837616.
     */
    public static final int log_grabber_active = 2130837615;
    public static final int log_grabber_normal = 2130837616;
    public static final int log_separator = 2130837617;
    public static final int log_toolbar_button_clear = 2130837618;
    public static final int log_toolbar_button_report = 2130837619;
    /**
     * The camel-case name sits between the log_ and pm_ names at 2130837620.
     */
    public static final int notificationIcon = 2130837620;
    /**
     * The pm_ names take 2130837621 to 2130837626, and the popup_menu_ names the next two,
     * 2130837627 and 2130837628. pm_arrow_down is one below pm_arrow_up, as the qa_quickcontact
     * arrows are further on.
     */
    public static final int pm_action_item_btn = 2130837621;
    public static final int pm_action_item_selected = 2130837622;
    public static final int pm_arrow_down = 2130837623;
    public static final int pm_arrow_up = 2130837624;
    public static final int pm_icon = 2130837625;
    public static final int pm_popup = 2130837626;
    public static final int popup_menu_checked = 2130837627;
    public static final int popup_menu_empty = 2130837628;
    /**
     * The 30 ps3_ entries run from 2130837629 to 2130837658. A _pressed name is one above its base
     * for the four face buttons, the four dpad directions, select and start; for example,
     * ps3_button_x is 2130837635 and ps3_button_x_pressed is 2130837636.
     */
    public static final int ps3_button_circle = 2130837629;
    public static final int ps3_button_circle_pressed = 2130837630;
    public static final int ps3_button_square = 2130837631;
    public static final int ps3_button_square_pressed = 2130837632;
    public static final int ps3_button_triangle = 2130837633;
    public static final int ps3_button_triangle_pressed = 2130837634;
    public static final int ps3_button_x = 2130837635;
    public static final int ps3_button_x_pressed = 2130837636;
    public static final int ps3_buttons_separator = 2130837637;
    /**
     * ps3_dpad_center at 2130837638 has four _pressed forms, 2130837639 to 2130837642, so adding
     * one to a base value does not yield a pressed value in every case. The same ps3_ names also
     * exist among the id constants, where ps3_button_circle is 2131165287 rather than 2130837629.
     * Both are plain ints, so picking the wrong class still compiles.
     */
    public static final int ps3_dpad_center = 2130837638;
    public static final int ps3_dpad_center_down_pressed = 2130837639;
    public static final int ps3_dpad_center_left_pressed = 2130837640;
    public static final int ps3_dpad_center_right_pressed = 2130837641;
    public static final int ps3_dpad_center_up_pressed = 2130837642;
    public static final int ps3_dpad_down = 2130837643;
    public static final int ps3_dpad_down_pressed = 2130837644;
    public static final int ps3_dpad_left = 2130837645;
    public static final int ps3_dpad_left_pressed = 2130837646;
    public static final int ps3_dpad_right = 2130837647;
    public static final int ps3_dpad_right_pressed = 2130837648;
    public static final int ps3_dpad_up = 2130837649;
    public static final int ps3_dpad_up_pressed = 2130837650;
    /**
     * The shoulder entries have no pressed form and occupy 2130837651 to 2130837654.
     */
    public static final int ps3_l1 = 2130837651;
    public static final int ps3_l2 = 2130837652;
    public static final int ps3_r1 = 2130837653;
    public static final int ps3_r2 = 2130837654;
    public static final int ps3_select = 2130837655;
    public static final int ps3_select_pressed = 2130837656;
    public static final int ps3_start = 2130837657;
    public static final int ps3_start_pressed = 2130837658;
    /**
     * The qa_ names begin at 2130837659. The 16 qa_quickcontact_ entries take 2130837662 to
     * 2130837677, and the slider button with its four states is contiguous from 2130837670 to
     * 2130837674.
     */
    public static final int qa_action_item_selected = 2130837659;
    public static final int qa_icon = 2130837660;
    public static final int qa_popup = 2130837661;
    public static final int qa_quickcontact_arrow_down = 2130837662;
    public static final int qa_quickcontact_arrow_up = 2130837663;
    public static final int qa_quickcontact_bottom_frame = 2130837664;
    public static final int qa_quickcontact_disambig_bottom_bg = 2130837665;
    public static final int qa_quickcontact_disambig_divider = 2130837666;
    public static final int qa_quickcontact_drop_shadow = 2130837667;
    public static final int qa_quickcontact_photo_frame = 2130837668;
    public static final int qa_quickcontact_slider_background = 2130837669;
    public static final int qa_quickcontact_slider_btn = 2130837670;
    public static final int qa_quickcontact_slider_btn_normal = 2130837671;
    public static final int qa_quickcontact_slider_btn_on = 2130837672;
    public static final int qa_quickcontact_slider_btn_pressed = 2130837673;
    public static final int qa_quickcontact_slider_btn_selected = 2130837674;
    public static final int qa_quickcontact_slider_grip_left = 2130837675;
    public static final int qa_quickcontact_slider_grip_right = 2130837676;
    public static final int qa_quickcontact_top_frame = 2130837677;
    /**
     * qa_sym_action_add at 2130837678 and qa_sym_action_map at 2130837679 close the qa_ group.
     */
    public static final int qa_sym_action_add = 2130837678;
    public static final int qa_sym_action_map = 2130837679;
    /**
     * The connected and disconnected names are adjacent, 2130837680 and 2130837681.
     */
    public static final int rpc_connection_status_connected = 2130837680;
    public static final int rpc_connection_status_disconnected = 2130837681;
    /**
     * Last and highest entry: with 179 entries starting at 2130837504, it is 2130837504 + 178 =
     * 2130837682.
     */
    public static final int separator = 2130837682;
}
