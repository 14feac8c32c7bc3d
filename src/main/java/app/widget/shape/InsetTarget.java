package app.widget.shape;

/**
 * Receives inset sizes for four edges and the color of the inset.
 */
public interface InsetTarget {
    void setInsets(int left, int top, int right, int bottom);
    void setInsetColor(int color);
}
