package model;

/** One page of a story; root is the element tree shown on it. */
public final class Slide {
    public String id;
    public long durationMs;
    public String type;
    public String mediaUrl;
    public ButtonElement root;
    public String backgroundColor;
}
