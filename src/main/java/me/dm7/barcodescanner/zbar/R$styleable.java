/*
 * Gives the zbar package the same attribute array and index constants as the core package. Each
 * BarcodeScannerView_ constant is the position of one attribute id in the BarcodeScannerView
 * array.
 */
package me.dm7.barcodescanner.zbar;

public final class R$styleable {
    public static final int BarcodeScannerView_borderAlpha = 0x00000000;
    public static final int BarcodeScannerView_borderColor = 0x00000001;
    public static final int BarcodeScannerView_borderLength = 0x00000002;
    public static final int BarcodeScannerView_borderWidth = 0x00000003;
    public static final int BarcodeScannerView_cornerRadius = 0x00000004;
    public static final int BarcodeScannerView_finderOffset = 0x00000005;
    public static final int BarcodeScannerView_laserColor = 0x00000006;
    public static final int BarcodeScannerView_laserEnabled = 0x00000007;
    public static final int BarcodeScannerView_maskColor = 0x00000008;
    public static final int BarcodeScannerView_roundedCorner = 0x00000009;
    public static final int BarcodeScannerView_shouldScaleToFill = 0x0000000a;
    public static final int BarcodeScannerView_squaredFinder = 0x0000000b;
    /**
     * The array order must match the index constants: for example, index 11,
     * BarcodeScannerView_squaredFinder, holds 0x7f040577, the squaredFinder id in R$attr.
     */
    public static final int[] BarcodeScannerView = {
		0x7f040084, 0x7f040085, 0x7f040086, 0x7f040087, 0x7f040253, 
		0x7f0402fe, 0x7f0403a5, 0x7f0403a6, 0x7f040434, 0x7f04051a, 
		0x7f040550, 0x7f040577
	};

    private R$styleable() {}
}
