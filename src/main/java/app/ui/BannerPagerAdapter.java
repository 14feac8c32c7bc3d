package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dorvavo.app.appUseCases.components.PageFragment;
import com.dorvavo.app.appUseCases.home.models.BannerModel;
import com.dorvavo.app.helperPackages.utils.HelperUtils;

import java.util.List;
import java.util.Timer;

/**
 * Banner pager that shows a bounded run of pages and drives its own auto-scroll through a timer,
 * handler and runnable.
 */
public final class BannerPagerAdapter extends FragmentStatePagerAdapter {

    public List<BannerModel> banners;
    public int currentIndex;
    public Timer timer;
    public Handler handler;
    public BannerPageRunnable scrollRunnable;
    public AutoScrollTask scrollTask;
    public boolean movingForward, movingBackward;
    public int pendingPage, loopCount, pageIndex;


    public BannerPagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    public final void stopAutoScroll() {
        // Does nothing unless both handler and timer are set. The timer stops before pending posts
        // are removed, so no queued step runs afterwards.
        if (this.handler != null && this.timer != null) {
            this.timer.cancel();
            this.scrollTask.cancel();
            this.handler.removeCallbacks(this.scrollRunnable);

            this.scrollRunnable = null;
            // Only the index is reset; the movingForward and movingBackward flags keep their last
            // values.
            this.pageIndex = 0;
        }
    }

    @Override
    public final int getCount() {
        // A null or empty list gives no pages and a single banner gives one page; any other list
        // is spread over 50 pages for the ping-pong scroll.
        return this.banners == null || this.banners.isEmpty() ? 0 : this.banners.size() == 1 ? 1 : 50;
    }

    @Override
    public final Fragment getItem(final int position) {
        final List<BannerModel> banners = this.banners;
        // currentIndex is the position modulo the list size, so the banner shown does not depend
        // on the call order.
        int count = position + 1;
        try {
            this.currentIndex = position % banners.size();

            if (this.currentIndex < banners.size()) {
                BannerModel data = banners.get(this.currentIndex);

                Bundle args = new Bundle();
                args.putSerializable("banner_data", data);

                PageFragment pageFragment = new PageFragment();
                pageFragment.setArguments(args);
                return pageFragment;
            }
        } catch (Exception tr) {
            // A null or empty list throws here and is only logged. The caller then gets a page
            // whose banner_data is null.
            HelperUtils.logException(tr);
        }

        Bundle args = new Bundle();
        args.putSerializable("banner_data", null);

        PageFragment pageFragment = new PageFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public final Parcelable saveState() {
        // No state is saved, so pages are always recreated rather than restored.
        return null;
    }


    public interface PagerHost {
    }
}
