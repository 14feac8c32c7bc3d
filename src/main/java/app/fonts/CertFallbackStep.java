/*
 * Chain step run as a completion callback: when the preceding step finishes, it passes its
 * requests list to StoryMediaLoader.processVideo and registers a ResolveFontStep, built from the
 * remaining fields, to run after that.
 */
package app.fonts;

import android.content.Context;

import model.CampaignData;

import java.util.List;

/**
 * Processes the second list, then continues with {@link ResolveFontStep}.
 */
public final class CertFallbackStep implements StoryMediaLoader.OnDoneCallback {
    public final Context context;
    public final List requests;
    public final String family;
    public final CampaignData options;
    public final List extras;
    public final StoryMediaLoader.OnDoneCallback next;

    public CertFallbackStep(Context context, List requests, String family, CampaignData options, List extras, StoryMediaLoader.OnDoneCallback next) {
        this.context = context;
        this.requests = requests;
        this.family = family;
        this.options = options;
        this.extras = extras;
        this.next = next;
    }

    @Override
    public final void onComplete() {
        // The next step is built before the call so that processVideo can invoke it; context,
        // family, options, extras and next pass through unchanged.
        ResolveFontStep nextStep = new ResolveFontStep(this.context, this.family, this.options, this.extras, this.next);
        StoryMediaLoader.processVideo(this.context, this.requests, nextStep);
    }
}
