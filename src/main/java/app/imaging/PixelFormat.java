package app.imaging;

/**
 * Preferred bitmap format for decoding.
 */
public enum PixelFormat {
    PREFER_ARGB_8888,

    PREFER_RGB_565;

    /**
     * Used when no format is chosen; unlike RGB_565, ARGB_8888 keeps alpha.
     */
    public static final PixelFormat DEFAULT = PixelFormat.PREFER_ARGB_8888;
}
