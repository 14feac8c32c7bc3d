/*
 * Stamps the owning FlowElementSearch's lastScrollTime with the current wall-clock time on every
 * scroll change in the observed view tree.
 */
package app.insights;

import android.view.ViewTreeObserver;

import androidx.activity.e0_2;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final FlowElementSearch owner;
    public ScrollListener(FlowElementSearch owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChanged() {
        owner.lastScrollTime = System.currentTimeMillis();
        e0_2.Y();
    }
}
