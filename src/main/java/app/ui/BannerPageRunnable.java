/*
 * Performs one of two deferred jobs chosen by code when posted to a handler. Code 0 advances
 * banner auto-scroll: it reads the pager's current item, moves one page in the adapter's current
 * direction, reverses at either end, and publishes the new index through RxJava. Any other code
 * hands its three objects to DuiInterface.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import app.ui.actions.ActionDispatcher;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;

import in.juspay.hypersdk.core.DuiInterface;
import in.juspay.hypersdk.safe.JuspayWebView;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class BannerPageRunnable implements Runnable {

    public final Object pager;
    public final Object owner;
    public final Object holder;
    public final int code;


    public BannerPageRunnable(int code, Object owner, Object pager, Object holder) {
        this.code = code;
        this.owner = owner;
        this.pager = pager;
        this.holder = holder;
    }


    @Override
    public final void run() {
        switch (code) {

            case 0: {
                BannerPagerAdapter see = (BannerPagerAdapter) owner;
                ViewPager viewPager = (ViewPager) pager;
                BannerPagerAdapter.PagerHost host = (BannerPagerAdapter.PagerHost) holder;


                //Forward flow
                if (see.movingForward) {
                    // Example: current item 48 gives 49 and keeps going forward; current item 49
                    // gives 50, which is clamped to 50 and flips the flags to backward.
                    see.pageIndex = viewPager.getCurrentItem() + 1;
                    if (see.pageIndex == 50 || see.pageIndex > 50) {
                        see.pageIndex = 50;
                        see.movingBackward = true;
                        see.movingForward = false;
                    }
                }

                //Backward flow
                else if (see.movingBackward) {
                    // Example: current item 1 gives 0, which flips the flags back to forward; if
                    // neither flag is set, pageIndex keeps its previous value.
                    see.pageIndex = viewPager.getCurrentItem() - 1;
                    if (see.pageIndex < 0 || see.pageIndex == 0) {
                        see.pageIndex = 0;
                        see.movingBackward = false;
                        see.movingForward = true;
                    }
                }

                // The chosen index is delivered as a single value to the home fragment through
                // ActionDispatcher, after a one-second debounce.
                int page = see.pageIndex;
                FragmentHome home = (FragmentHome) ((androidx.compose.ui.graphics.colorspace.r_2) host).b;
                // The emission is subscribed on the io scheduler and observed on the main thread,
                // so ActionDispatcher receives the index on the UI thread.
                io.reactivex.Observable.just(Integer.valueOf(page)).debounce(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(new ActionDispatcher(home, 1));
                break;
            }


            default:
                DuiInterface.n((DuiInterface) owner, (String) pager, (JuspayWebView) holder);
                break;
        }
    }
}
