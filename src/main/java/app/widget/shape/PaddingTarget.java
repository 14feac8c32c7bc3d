package app.widget.shape;

/**
 * Receives padding for four edges inside the insets.
 */
public interface PaddingTarget {
    void setInsetPadding(int insetLeft, int insetTop, int insetRight, int insetBottom);
}
