/*
 * Responds to the first touch on the home recycler view by removing that view's touch listener and
 * sending the event through a two-second RxJava debounce into HomeTouchSettledConsumer, along with
 * the fragment and layout manager. Returning false lets the touch reach the view's normal
 * handling.
 */
package app.home.callbacks;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;

import java.util.concurrent.TimeUnit;

public final class DelayedTouchListener implements View.OnTouchListener {
    public final FragmentHome fragment;
    public final LinearLayoutManager layoutManager;

    public DelayedTouchListener(FragmentHome fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Clearing the listener first means later touches no longer reach any touch listener until
        // one is set again.
        fragment.recyclerView.setOnTouchListener(null);
        io.reactivex.Observable.just(event)
                .debounce(2L, TimeUnit.SECONDS)
                .subscribe(new com.google.android.datatransport.runtime.scheduling.jobscheduling.HomeTouchSettledConsumer(fragment,
                        layoutManager));
        return false;
    }
}
