/*
 * Drives a back-and-forth auto-scroll of the fragment's autoScrollRecyclerView. Each run moves one
 * position in the current direction, turns around at the last or first item, and reposts itself
 * after 3000 ms. Position and direction live in one-element arrays, so every run and the code that
 * created the runnable share the same mutable counter.
 */
package app.home.callbacks;

import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.helperPackages.utils.HelperUtils;

// Scrolls the list back and forth one item every 3 seconds while it is idle
public final class AutoScrollRunnable implements Runnable {
    public final FragmentHome home;
    public final int[] counts;
    public final boolean[] reverse;

    public AutoScrollRunnable(FragmentHome fragmentHome, int[] counts, boolean[] reverse) {
        this.home = fragmentHome;
        this.counts = counts;
        this.reverse = reverse;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // A nonzero scroll state, such as the user dragging, returns before the repost at the
            // end, so the loop stops until something posts this runnable again.
            if (this.home.autoScrollRecyclerView.getScrollState() != 0) {
                return;
            }
            // Example with 5 items: reaching 4 sets reverse and the next target is 3; reaching 0
            // clears it and the next target is 1.
            if (this.counts[0] == this.home.autoScrollRecyclerView.getAdapter().getItemCount() - 1) {
                this.reverse[0] = true;
            } else {
                int[] counts = this.counts;
                if (counts[0] == 0) {
                    this.reverse[0] = false;
                }
            }
            if (this.reverse[0]) {
                int[] counts = this.counts;
                counts[0] = counts[0] - 1;
            } else {
                int[] counts = this.counts;
                counts[0] = counts[0] + 1;
            }
            if (this.counts[0] >= 0) {
                this.home.autoScrollRecyclerView.smoothScrollToPosition(this.counts[0]);
            }
            this.home.autoScrollRecyclerView.postDelayed(this, 3000L);
        } catch (Exception e) {
            HelperUtils.logException(e);
            e.getMessage();
        }
    }
}
