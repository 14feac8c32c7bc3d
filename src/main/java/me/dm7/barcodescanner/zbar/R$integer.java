/*
 * Viewfinder border length and width integer identifiers for the zbar package.
 */
package me.dm7.barcodescanner.zbar;

public final class R$integer {
    public static final int viewfinder_border_length = 0x7f0b004b;
    public static final int viewfinder_border_width = 0x7f0b004c;

    private R$integer() {}
}
