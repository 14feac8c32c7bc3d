package app.carousel;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

/** Keeps the carousel's dots on the current page, and notes while the user drags it. */
public final class CarouselPageListener extends ViewPager2.OnPageChangeCallback {
    public final CarouselLayout carousel;
    public final Context context;

    public CarouselPageListener(CarouselLayout carousel, Context context) {
        this.carousel = carousel;
        this.context = context;
    }

    @Override
    public void onPageSelected(int position) {
        if (carousel.indicators == null) return;
        for (int i = 0; i < carousel.indicators.length; i++) {
            if (i == position) {
                carousel.styleIndicator(i, carousel.style.activeIndicatorColor, context, carousel.style.activeIndicatorSize);
            } else {
                carousel.styleIndicator(i, carousel.style.inactiveIndicatorColor, context, carousel.style.inactiveIndicatorSize);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        carousel.isDragging = state == ViewPager2.SCROLL_STATE_DRAGGING;
    }
}
