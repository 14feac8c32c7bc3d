/*
 * Reacts to each page selection by telling the shared StoryPagerAdapter that the selected position
 * changed, so that page is rebound when shown.
 */
package plotline.stories;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final StoryPagerAdapter adapter;

    public PageChangeCallback(StoryPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        this.adapter.notifyItemChanged(position);
    }
}
