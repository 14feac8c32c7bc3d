package app.carousel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.fonts.UiStyles;
import app.video.DimenUtils;
import model.CarouselStyle;

/** A carousel element: its pager of pages and, below it, one dot a page marking the current one. */
public final class CarouselLayout extends RelativeLayout {
    public int pageCount;
    public boolean isDragging;
    public CarouselStyle style;
    public ViewPager2 viewPager;
    public LinearLayout indicatorContainer;
    public ImageView[] indicators;

    public CarouselLayout(Context context) {
        super(context);
    }

    /** Draws dot i as a circle of color (a hex colour; grey when it is none), size dp wide. */
    public final void styleIndicator(int i, String color, Context context, float size) {
        int px = (int) DimenUtils.dpToPx(size);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(UiStyles.isHexColor(color) ? Color.parseColor(color) : Color.GRAY);
        dot.setSize(px, px);
        indicators[i].setImageDrawable(dot);
        int gap = (int) DimenUtils.dpToPx(4);
        indicators[i].setPadding(gap, 0, gap, 0);
    }
}
