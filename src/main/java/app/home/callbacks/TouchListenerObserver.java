/*
 * Observer of touch events on the banner pager. On an event it removes the pager's touch listener
 * and stops the banner adapter's auto-scroll. It then schedules DelayedListLoader to restart the
 * scroll with the stored list after 5000 ms. The completion, error and subscribe callbacks do
 * nothing.
 */
package app.home.callbacks;

import android.os.Handler;
import android.view.MotionEvent;

import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class TouchListenerObserver implements Observer {
    public final FragmentHome home;
    public final List data;

    public /* synthetic */ TouchListenerObserver(FragmentHome fragmentHome, List list) {
        this.home = fragmentHome;
        this.data = list;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onNext(Object event) {
        MotionEvent motionEvent = (MotionEvent) event;
        this.home.bannerPager.setOnTouchListener(null);
        if (this.home.bannerAdapter != null) {
            this.home.bannerAdapter.stopAutoScroll();
        }
        // new Handler() binds to the calling thread's Looper, so onNext must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new DelayedListLoader(this), 5000L);
    }

    @Override
    public final void onSubscribe(Disposable handle) {
    }
}
