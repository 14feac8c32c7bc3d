/*
 * Head of a chain of completion steps: loadFirstPreview handles requests, then CertFallbackStep
 * passes fallbacks to processVideo. ResolveFontStep may then start a download, and FinishStep ends
 * the chain by calling next.
 */
package app.fonts;

import android.content.Context;

import app.plotline.WidgetActionTask;
import model.CampaignData;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the first list, then continues with {@link CertFallbackStep}.
 */
public final class ProviderFallbackStep implements StoryMediaLoader.OnDoneCallback {
    public final Context context;
    public final List requests;
    public final List fallbacks;
    public final String family;
    public final CampaignData options;
    public final List extras;
    public final StoryMediaLoader.OnDoneCallback next;

    public ProviderFallbackStep(Context context, ArrayList requests, ArrayList fallbacks, String family, CampaignData options, ArrayList extras, WidgetActionTask next) {
        this.context = context;
        this.requests = requests;
        this.fallbacks = fallbacks;
        this.family = family;
        this.options = options;
        this.extras = extras;
        this.next = next;
    }

    @Override
    public final void onComplete() {
        // The fallbacks list becomes CertFallbackStep's requests, so it is processed only after
        // loadFirstPreview calls this step back.
        CertFallbackStep nextStep = new CertFallbackStep(this.context, this.fallbacks, this.family, this.options, this.extras, this.next);
        StoryMediaLoader.loadFirstPreview(this.context, this.requests, nextStep);
    }
}
