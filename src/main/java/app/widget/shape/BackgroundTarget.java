package app.widget.shape;

import carbon.widget.d0_2;

/**
 * A widget target that also accepts a background setting.
 */
public interface BackgroundTarget extends WidgetTarget {
    void setBackground(d0_2 background);
}
