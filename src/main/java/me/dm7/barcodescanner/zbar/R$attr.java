/*
 * Holds the barcode scanner view's custom attribute resource identifiers for the zbar package,
 * with the same values as the core package's R$attr.
 */
package me.dm7.barcodescanner.zbar;

public final class R$attr {
    public static final int borderAlpha = 0x7f040084;
    public static final int borderColor = 0x7f040085;
    public static final int borderLength = 0x7f040086;
    public static final int borderWidth = 0x7f040087;
    public static final int cornerRadius = 0x7f040253;
    public static final int finderOffset = 0x7f0402fe;
    public static final int laserColor = 0x7f0403a5;
    public static final int laserEnabled = 0x7f0403a6;
    public static final int maskColor = 0x7f040434;
    public static final int roundedCorner = 0x7f04051a;
    public static final int shouldScaleToFill = 0x7f040550;
    public static final int squaredFinder = 0x7f040577;

    /**
     * With a private constructor, only the static constants can be used.
     */
    private R$attr() {}
}
