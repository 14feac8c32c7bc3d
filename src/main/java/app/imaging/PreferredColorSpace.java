package app.imaging;

/**
 * Standard RGB color spaces.
 */
public enum ColorSpace2 {
    /**
     * The sRGB color space.
     */
    SRGB,
    /**
     * The Display P3 color space.
     */
    DISPLAY_P3,
}
