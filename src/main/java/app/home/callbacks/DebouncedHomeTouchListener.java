/*
 * Sends each touch on the home screen through a 500 ms RxJava debounce into a
 * TouchListenerObserver that holds the fragment and the item list. Returning false leaves the
 * touch unconsumed, so the view's normal handling still runs.
 */
package app.home.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DebouncedHomeTouchListener implements View.OnTouchListener {
    public final FragmentHome fragment;
    public final List items;

    public DebouncedHomeTouchListener(FragmentHome fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        fragment.getClass();
        // Each touch builds its own one-item stream, so the debounce does not merge separate
        // touches.
        io.reactivex.Observable.just(event).debounce(500L, TimeUnit.MILLISECONDS).subscribe(new TouchListenerObserver(fragment, items));
        return false;
    }
}
