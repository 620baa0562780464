/*
 * Holds 25 int constants whose values fill 2131296256 to 2131296280 with no gaps or repeats, so
 * any value in that span maps back to exactly one name. The names are listed alphabetically, but
 * the values follow a different order. Like every static final constant here, they are copied into
 * reading classes at compile time.
 */
package com.actionbarsherlock;

public final class R$color
{
    public static final int abs__background_holo_dark = 2131296256;
    public static final int abs__background_holo_light = 2131296257;
    /**
     * Listing order is not value order here: this entry is 2131296260, above the plain
     * bright_foreground pair that follows it at 2131296258 and 2131296259.
     */
    public static final int abs__bright_foreground_disabled_holo_dark = 2131296260;
    public static final int abs__bright_foreground_disabled_holo_light = 2131296261;
    public static final int abs__bright_foreground_holo_dark = 2131296258;
    public static final int abs__bright_foreground_holo_light = 2131296259;
    public static final int abs__bright_foreground_inverse_holo_dark = 2131296262;
    public static final int abs__bright_foreground_inverse_holo_light = 2131296263;
    public static final int abs__holo_blue_light = 2131296264;
    public static final int abs__primary_text_disable_only_holo_dark = 2131296277;
    public static final int abs__primary_text_disable_only_holo_light = 2131296278;
    public static final int abs__primary_text_holo_dark = 2131296279;
    public static final int abs__primary_text_holo_light = 2131296280;
    /**
     * The unprefixed names take 2131296265 to 2131296276, with white at 2131296265 even though it
     * is listed near the end.
     */
    public static final int black = 2131296266;
    public static final int blue = 2131296269;
    public static final int dialog = 2131296272;
    public static final int gray = 2131296270;
    public static final int green = 2131296267;
    public static final int hyperlink = 2131296271;
    public static final int red = 2131296268;
    public static final int remote_device_default = 2131296276;
    public static final int remote_device_normal = 2131296275;
    public static final int toolbar = 2131296273;
    public static final int white = 2131296265;
    public static final int window_background = 2131296274;
}
