/*
 * Polls every 100 ms for whether the current slide's progress bar in a StoriesDialog has reached
 * 100. Once it has, it calls nextStory and stops reposting itself; setupProgressBars then posts a
 * fresh instance.
 */
package plotline.stories;

import android.widget.ProgressBar;

public final class ProgressRunnable implements Runnable {
    public final StoriesDialog dialog;

    public ProgressRunnable(StoriesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int currentIndex = this.dialog.viewPager.getCurrentItem();
        ProgressBar currentProgressBar;
        // A missing container or a page index past the last bar counts as no bar, so polling
        // simply continues.
        if (this.dialog.progressContainer == null || currentIndex >= this.dialog.progressContainer.getChildCount())
            currentProgressBar = null;
        else currentProgressBar = (ProgressBar) this.dialog.progressContainer.getChildAt(currentIndex);
        if (currentProgressBar != null && currentProgressBar.getProgress() >= 100) {
            this.dialog.nextStory();
        } else {
            this.dialog.handler.postDelayed(this, 100L);
        }
    }
}
