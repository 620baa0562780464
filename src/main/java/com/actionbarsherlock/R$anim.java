/*
 * Declares 28 named int constants whose values climb by one in listing order, from 2130968576 to
 * 2130968603, with no methods or state. Every field is static final with a constant initializer,
 * so Java treats each as a compile-time constant and copies its value into any class that reads
 * it. A changed value therefore reaches only callers that are rebuilt.
 */
package com.actionbarsherlock;

/**
 * Final with only static members, so the constants are reached as R$anim.name and an instance
 * would carry nothing.
 */
public final class R$anim
{
    public static final int pm_disappear = 2130968576;
    public static final int pm_grow_from_bottom = 2130968577;
    public static final int pm_grow_from_bottomleft_to_topright = 2130968578;
    public static final int pm_grow_from_bottomright_to_topleft = 2130968579;
    public static final int pm_grow_from_top = 2130968580;
    public static final int pm_grow_from_topleft_to_bottomright = 2130968581;
    public static final int pm_grow_from_topright_to_bottomleft = 2130968582;
    public static final int pm_pump_bottom = 2130968583;
    public static final int pm_pump_top = 2130968584;
    public static final int pm_shrink_from_bottom = 2130968585;
    public static final int pm_shrink_from_bottomleft_to_topright = 2130968586;
    public static final int pm_shrink_from_bottomright_to_topleft = 2130968587;
    public static final int pm_shrink_from_top = 2130968588;
    public static final int pm_shrink_from_topleft_to_bottomright = 2130968589;
    public static final int pm_shrink_from_topright_to_bottomleft = 2130968590;
    /**
     * The qa_ names continue the same run: qa_grow_from_bottom, the sixteenth entry, is 2130968576
     * + 15 = 2130968591, directly after pm_shrink_from_topright_to_bottomleft at 2130968590.
     */
    public static final int qa_grow_from_bottom = 2130968591;
    public static final int qa_grow_from_bottomleft_to_topright = 2130968592;
    public static final int qa_grow_from_bottomright_to_topleft = 2130968593;
    public static final int qa_grow_from_top = 2130968594;
    public static final int qa_grow_from_topleft_to_bottomright = 2130968595;
    public static final int qa_grow_from_topright_to_bottomleft = 2130968596;
    public static final int qa_rail = 2130968597;
    public static final int qa_shrink_from_bottom = 2130968598;
    public static final int qa_shrink_from_bottomleft_to_topright = 2130968599;
    public static final int qa_shrink_from_bottomright_to_topleft = 2130968600;
    public static final int qa_shrink_from_top = 2130968601;
    public static final int qa_shrink_from_topleft_to_bottomright = 2130968602;
    /**
     * Last and highest value, 2130968576 + 27 = 2130968603.
     */
    public static final int qa_shrink_from_topright_to_bottomleft = 2130968603;
}
