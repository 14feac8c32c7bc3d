package app.widget.shape;

/**
 * Receives upper limits on a view's height and width.
 */
public interface MaxSizeTarget {
    void setMaximumHeight(int maximumHeight);
    void setMaximumWidth(int maximumWidth);
}
