package model;

/**
 * How a carousel element shows: the page it opens at, and its page indicators (shown or not,
 * padding above and below in dp, colours and sizes in dp of the current page's dot and the others').
 */
public final class CarouselStyle {
    public int startIndex;
    public boolean showIndicators = true;
    public float indicatorPaddingTop;
    public float indicatorPaddingBottom;
    public String activeIndicatorColor = "";
    public String inactiveIndicatorColor = "";
    public float activeIndicatorSize = 8;
    public float inactiveIndicatorSize = 6;
}
