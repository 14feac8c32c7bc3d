package app.carousel;

import android.view.View;

/** A carousel's dot: turns to its page. */
public final class IndicatorClickListener implements View.OnClickListener {
    public final CarouselLayout carousel;
    public final int index;

    public IndicatorClickListener(CarouselLayout carousel, int index) {
        this.carousel = carousel;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        carousel.viewPager.setCurrentItem(index, true);
    }
}
