package model;

/** An icon of a campaign (the floater's close icon): whether it shows, its image and its size in dp. */
public final class ImageSettings {
    public boolean visible;
    public String imageUrl = "";
    public float width;
    public float height;
}
