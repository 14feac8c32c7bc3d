package model;

/**
 * One page of a story: a the page id, b its display time in ms, c its type, d its media url, e the
 * element tree shown on it, f its background colour.
 */
public final class Slide {
    public String a;
    public long b;
    public String c;
    public String d;
    public ButtonElement e;
    public String f;
}
