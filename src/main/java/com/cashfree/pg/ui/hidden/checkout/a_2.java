package com.cashfree.pg.ui.hidden.checkout;

import android.content.Context;

import java.util.List;

import app.fonts.StoryMediaLoader;
import model.TextStyleReader;

/** The stories' next step once their images are cached: loads their fonts, then runs next. */
public final class a_2 implements StoryMediaLoader.OnDoneCallback {
    public final Context context;
    public final List<TextStyleReader> fonts;
    public final StoryMediaLoader.OnDoneCallback next;

    public a_2(Context context, List<TextStyleReader> fonts, StoryMediaLoader.OnDoneCallback next) {
        this.context = context;
        this.fonts = fonts;
        this.next = next;
    }

    @Override
    public final void onComplete() {
        StoryMediaLoader.loadFirstPreview(context, fonts, next);
    }
}
