package com.actionbarsherlock;

/**
 * The two attribute arrays ActionBarSherlock's MenuInflater reads; both hold platform attribute ids.
 */
public final class R$styleable
{
    public static final int[] SherlockMenuGroup = { 0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0 };
    public static final int[] SherlockMenuItem = { 0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de,
            0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x010102d9, 0x010102fb,
            0x010102fc, 0x01010389 };
}
