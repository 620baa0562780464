/*
 * Holds 29 int constants covering 2131361792 to 2131361820 with no gaps or repeats, listed
 * alphabetically rather than by value. As compile-time constants they can serve as switch case
 * labels without duplicate-label errors. Their values are copied into any class that reads them,
 * so callers must be rebuilt when a value here changes.
 */
package com.actionbarsherlock;

public final class R$dimen
{
    public static final int abs__action_bar_default_height = 2131361793;
    public static final int abs__action_bar_icon_vertical_padding = 2131361794;
    public static final int abs__action_bar_subtitle_bottom_margin = 2131361798;
    public static final int abs__action_bar_subtitle_text_size = 2131361796;
    public static final int abs__action_bar_subtitle_top_margin = 2131361797;
    public static final int abs__action_bar_title_text_size = 2131361795;
    public static final int abs__action_button_min_width = 2131361799;
    public static final int abs__alert_dialog_title_height = 2131361800;
    /**
     * Holds the lowest value in the set, 2131361792, though it is listed ninth; code taking the
     * first listed name as the smallest would get abs__action_bar_default_height at 2131361793
     * instead.
     */
    public static final int abs__config_prefDialogWidth = 2131361792;
    public static final int abs__dialog_min_width_major = 2131361801;
    public static final int abs__dialog_min_width_minor = 2131361802;
    public static final int action_button_min_width = 2131361803;
    public static final int half_icon_size = 2131361814;
    public static final int icon_size = 2131361813;
    public static final int key_height = 2131361816;
    public static final int large_padding = 2131361804;
    public static final int large_text = 2131361809;
    public static final int medium_padding = 2131361805;
    public static final int medium_text = 2131361810;
    public static final int min_button_width = 2131361815;
    public static final int sixaxis_button = 2131361817;
    public static final int sliding_handle = 2131361820;
    public static final int small_padding = 2131361806;
    public static final int small_text = 2131361811;
    public static final int tiny_padding = 2131361807;
    public static final int toolbar_button_size_normal = 2131361818;
    public static final int toolbar_button_size_small = 2131361819;
    /**
     * verylarge_text at 2131361808 sits below large_text at 2131361809, so numeric order does not
     * track the size words in the names.
     */
    public static final int verylarge_text = 2131361808;
    public static final int verysmall_text = 2131361812;
}
