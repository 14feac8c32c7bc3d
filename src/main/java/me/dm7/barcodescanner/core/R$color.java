/*
 * Resource identifiers for the three viewfinder colours: border, laser and mask.
 */
package me.dm7.barcodescanner.core;

public final class R$color {
    public static final int viewfinder_border = 0x7f060574;
    public static final int viewfinder_laser = 0x7f060575;
    public static final int viewfinder_mask = 0x7f060576;

    private R$color() {}
}
