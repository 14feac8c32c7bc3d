/*
 * One class serving several callback roles, picked by which interface method runs and, for accept,
 * by kind. subscribe fills a SearchListView's items from a list and completes the emitter. accept
 * with kind 0 rebuilds the home banner pager from a FragmentHome and a banner list. Any other kind
 * chains an IOFunction into an IOConsumer. The single accept method meets the signature of both
 * the RxJava Consumer and IOConsumer, since IOException is a kind of Exception.
 */
package app.home.callbacks;

import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.helperPackages.baseClasses.ui.SearchListView;


import app.ui.BannerPagerAdapter;
import app.ui.InfinitePagerAdapter;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;

public final class HomeDataConsumer implements Consumer, ObservableOnSubscribe, IOConsumer {
    /**
     * Chooses accept's branch: 0 for the banner setup, any other value for function-then-consumer;
     * subscribe ignores it.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public /* synthetic */ HomeDataConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        // Clearing and then adding keeps the same ArrayList instance, so anything holding that
        // reference sees the new contents; onComplete ends the stream with no items emitted.
        SearchListView searchListView = (SearchListView) this.first;
        List list = (List) this.second;
        ArrayList arrayList = searchListView.items;
        arrayList.clear();
        arrayList.addAll(list);
        emitter.onComplete();
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public final void accept(Object value) throws java.io.IOException {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                FragmentHome fragmentHome = (FragmentHome) first;
                List list = (List) second;
                List values = (List) value;
                // The previous banner adapter is told to stop auto-scrolling before a new one
                // replaces it.
                if (fragmentHome.bannerAdapter != null) {
                    fragmentHome.bannerAdapter.stopAutoScroll();
                }
                // The new adapter starts at page 0, moving forward, with the given banner list; it
                // is wrapped as the delegate of an InfinitePagerAdapter, which is what the pager
                // receives.
                BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(fragmentHome.getChildFragmentManager(), 0);
                bannerPagerAdapter.movingForward = true;
                bannerPagerAdapter.movingBackward = false;
                bannerPagerAdapter.pageIndex = 0;
                bannerPagerAdapter.banners = list;
                bannerPagerAdapter.currentIndex = 0;
                fragmentHome.bannerAdapter = bannerPagerAdapter;
                InfinitePagerAdapter infinitePagerAdapter = new InfinitePagerAdapter();
                infinitePagerAdapter.delegate = bannerPagerAdapter;
                fragmentHome.bannerPager.setAdapter(infinitePagerAdapter);
                fragmentHome.bannerPager.setOffscreenPageLimit(1);
                // Example with heightPixels 2000: several banners get padding 20 left and 120
                // right, while a single banner gets 80 on both sides, so it sits centred.
                if (list.size() > 1) {
                    fragmentHome.bannerPager.setClipToPadding(false);
                    fragmentHome.bannerPager.setPadding((int) (fragmentHome.displayMetrics.heightPixels * 0.01d), 0, (int) (fragmentHome.displayMetrics.heightPixels * 0.06d), 0);
                } else {
                    fragmentHome.bannerPager.setClipToPadding(false);
                    fragmentHome.bannerPager.setPadding((int) (fragmentHome.displayMetrics.heightPixels * 0.04d), 0, (int) (fragmentHome.displayMetrics.heightPixels * 0.04d), 0);
                }
                fragmentHome.startBannerAutoScroll(list);
                return;
            default:
                // Any other kind applies first, the function, to value and hands the result to
                // second, the consumer.
                ((IOFunction) first).andThen((IOConsumer) second).accept(value);
                return;
        }
    }
}
