/*
 * Runs once on the next global layout of a widget's content view, adding left/right and top/bottom
 * margins to its size and converting each total to dp.
 */
package app.plotline;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.activity.e0_2;

import so.plotline.insights.PlotlineWidget;

import app.video.DimenUtils;

public final class WidgetLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PlotlineWidget widget;

    public WidgetLayoutWatcher(PlotlineWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing the listener before measuring keeps later layout passes from repeating this. A
        // non-margin layout params object would make the cast fail.
        widget.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.MarginLayoutParams o = (ViewGroup.MarginLayoutParams) widget.contentView.getLayoutParams();
        int width = o.leftMargin + widget.contentView.getWidth() + o.rightMargin;
        int height = o.topMargin + widget.contentView.getHeight() + o.bottomMargin;
        DimenUtils.toDp(width);
        DimenUtils.toDp(height);
        e0_2.Y();
    }
}
