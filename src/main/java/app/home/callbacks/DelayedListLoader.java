/*
 * Restarts the banner auto-scroll with the list held by its TouchListenerObserver, which posts
 * this runnable 5000 ms after a touch stops the scroll.
 */
package app.home.callbacks;

import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;

import java.util.List;

public final class DelayedListLoader implements Runnable {
    public final /* synthetic */ TouchListenerObserver outer;

    public /* synthetic */ DelayedListLoader(TouchListenerObserver observer) {
        this.outer = observer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TouchListenerObserver observer = this.outer;
        FragmentHome fragmentHome = observer.home;
        List list = observer.data;
        String tag = FragmentHome.TAG;
        fragmentHome.startBannerAutoScroll(list);
    }
}
