package app.imaging;

/**
 * Standard RGB color spaces.
 */
public enum PreferredColorSpace {
    /**
     * The sRGB color space.
     */
    SRGB,
    /**
     * The Display P3 color space.
     */
    DISPLAY_P3,
}
