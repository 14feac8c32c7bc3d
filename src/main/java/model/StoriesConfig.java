package model;

/**
 * How a story strip looks: the ring images are shown while slides remain and for the last one,
 * sizes are in dp, and the strip's padding is top, right, bottom, left.
 */
public final class StoriesConfig {
    public String unseenRingUrl;
    public String seenRingUrl;
    public String thumbnailType = "";
    public String closeIconUrl;
    public TextElement stripTitleStyle;
    public TextElement dialogTitleStyle;
    public int thumbnailSize;
    public int borderSize;
    public int itemSpacing;
    public int rectHeight;
    public int rectWidth;
    public int cornerRadius;
    public String favouriteIconUrl;
    public int favouriteIconSize;
    public String placeholderUrl;
    public float[] padding = new float[4];
}
