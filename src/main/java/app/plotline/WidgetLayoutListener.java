/*
 * Measures a widget's content view once after layout, taking its width and height plus margins and
 * converting both to dp.
 */
package app.plotline;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.activity.e0_2;

import so.plotline.insights.PlotlineWidget;

import app.video.DimenUtils;

public final class WidgetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PlotlineWidget widget;

    public WidgetLayoutListener(PlotlineWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregisters itself first, so this runs only on the first global layout. The layout
        // params must be MarginLayoutParams or the cast throws.
        widget.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.MarginLayoutParams o = (ViewGroup.MarginLayoutParams) widget.contentView.getLayoutParams();
        int width = o.leftMargin + widget.contentView.getWidth() + o.rightMargin;
        int height = o.topMargin + widget.contentView.getHeight() + o.bottomMargin;
        DimenUtils.toDp(width);
        DimenUtils.toDp(height);
        e0_2.Y();
    }
}
