/*
 * Completion step between CertFallbackStep and FinishStep that uses the family string as the
 * download address for StoryMediaLoader.ImageDownloadTask, passing options as the task's story.
 */
package app.fonts;

import android.content.Context;

import androidx.compose.animation.core.f_2;

import model.CampaignData;

import java.util.List;

/**
 * Starts the download for the given address when present, then continues with {@link FinishStep}.
 */
public final class ResolveFontStep implements StoryMediaLoader.OnDoneCallback {
    public final Context context;
    public final String family;
    public final CampaignData options;
    public final List extras;
    public final StoryMediaLoader.OnDoneCallback next;

    public ResolveFontStep(Context context, String family, CampaignData options, List extras, StoryMediaLoader.OnDoneCallback next) {
        this.context = context;
        this.family = family;
        this.options = options;
        this.extras = extras;
        this.next = next;
    }

    @Override
    public final void onComplete() {
        // FinishStep is created first so that both branches end in it; extras becomes its pending
        // list.
        FinishStep next = new FinishStep(this.context, this.extras, this.options, this.next);
        // A null or empty family skips the download and finishes at once.
        if (this.family != null && !this.family.isEmpty()) {
            StoryMediaLoader.ImageDownloadTask task = new StoryMediaLoader.ImageDownloadTask();
            task.context = this.context;
            task.callback = next;
            task.url = this.family;
            task.story = this.options;
            f_2.a(task);
        } else {
            next.onComplete();
        }
    }
}
