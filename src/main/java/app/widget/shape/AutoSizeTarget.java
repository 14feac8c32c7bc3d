package app.widget.shape;

import carbon.widget.c_2;

/**
 * Receives auto-size text settings: the mode, step size and text size bounds.
 */
public interface AutoSizeTarget {
    void setAutoSizeText(c_2 autoSizeText);
    void setAutoSizeStepGranularity(float stepGranularity);
    void setMinTextSize(float minTextSize);
    void setMaxTextSize(float maxTextSize);
}
