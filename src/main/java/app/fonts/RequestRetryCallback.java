/*
 * Per-request typeface callback that drives a retry over a shared pending list. While its request
 * is still listed, it removes it and calls loadFirstPreview again with the shortened list;
 * otherwise it completes through next. The typeface itself is ignored, and the removal changes the
 * list the caller holds.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

import model.TextStyleReader;

import java.util.List;

public final class RequestRetryCallback implements FontLoader.TypefaceCallback {
    public final List pending;
    public final TextStyleReader request;
    public final Context context;
    public final StoryMediaLoader.OnDoneCallback next;

    public RequestRetryCallback(List pending, TextStyleReader request, Context context, StoryMediaLoader.OnDoneCallback next) {
        this.pending = pending;
        this.request = request;
        this.context = context;
        this.next = next;
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        if (this.pending.contains(this.request)) {
            this.pending.remove(this.request);
            StoryMediaLoader.loadFirstPreview(this.context, this.pending, this.next);
        } else {
            this.next.onComplete();
        }
    }
}
