package app.fonts;

import android.content.Context;

import androidx.compose.animation.core.f_2;

import app.handlers.PlotlineStudyCallback;
import app.insights.UserPropertiesLoadTask;
import model.CampaignData;

import java.util.List;

/**
 * Last step: loads the remaining list when it is not empty, else reports completion directly.
 */
public final class FinishStep implements StoryMediaLoader.OnDoneCallback {
    public final List pending;
    public final CampaignData options;
    public final StoryMediaLoader.OnDoneCallback next;

    public FinishStep(Context context, List pending, CampaignData options, StoryMediaLoader.OnDoneCallback next) {
        this.pending = pending;
        this.options = options;
        this.next = next;
    }

    @Override
    public final void onComplete() {
        // Without a next step nothing runs, not even the pending load.
        if (this.next == null) return;
        if (this.pending == null || this.pending.size() == 0) {
            this.next.onComplete();
            return;
        }
        // Loading runs as a task, and PlotlineStudyCallback receives options, pending and next to finish
        // the chain.
        f_2.a(new UserPropertiesLoadTask(this.pending, null, new PlotlineStudyCallback(this.options, this.pending, this.next)));
    }
}
