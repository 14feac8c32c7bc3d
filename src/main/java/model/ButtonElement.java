package model;

import java.util.ArrayList;

/**
 * A node of a campaign's element tree: its type (TEXT, IMAGE, VIDEO, BUTTON, HORIZONTALSCROLL...),
 * children and how they are laid out (orientation, gravity, child sizing, weight), size, padding
 * and margin (top, right, bottom, left, in dp), style, text or media url, video settings, a
 * carousel's and a grid's settings and the action a tap runs.
 */
public final class ButtonElement {
    public String type = "";
    public boolean enabled = true;
    public ArrayList<ButtonElement> children = new ArrayList<>();
    public ButtonAction action;
    public String orientation = "VERTICAL";
    public String gravity = "";
    public String horizontalAlignment = "";
    public String verticalAlignment = "";
    public String childSizing = "";
    public Integer weight;
    public Float width;
    public Float height;
    public Integer maxHeight = 0;
    public ImageSettings closeIcon = new ImageSettings();
    public float[] padding = new float[4];
    public float[] margin = new float[4];
    public TextElement style = new TextElement();
    public TextElement textElement;
    public TextElement iconStyle;
    public String text;
    public String content;
    public String url;
    public TextElement videoConfig;
    public VideoSettings videoSettings;
    public CarouselStyle carouselStyle = new CarouselStyle();
    public GridConfig gridConfig = new GridConfig();

    /** How a video element plays: in its container, looped, muted. */
    public static final class VideoSettings {
        public Boolean showContainer = Boolean.TRUE;
        public Boolean loop = Boolean.FALSE;
        public Boolean muted = Boolean.FALSE;
    }
}
