package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.callbacks.DelayedTouchListener;
import app.home.callbacks.MixedCallbackHandler;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;

import io.reactivex.functions.Consumer;

/**
 * The app's consumer of the home list's debounced touch: once touching has stopped, the list
 * settles as after loading, and the touch listener is installed again for the next touch.
 */
public final class HomeTouchSettledConsumer implements Consumer<Object> {
    public final FragmentHome fragment;
    public final LinearLayoutManager layoutManager;

    public HomeTouchSettledConsumer(FragmentHome fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void accept(Object event) {
        new MixedCallbackHandler(fragment, layoutManager).accept(layoutManager);
        fragment.recyclerView.setOnTouchListener(new DelayedTouchListener(fragment, layoutManager));
    }
}
