package com.google.firebase.remoteconfig;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import app.plotline.PlotlineTracker;
import app.plotline.store.EventsCallback;
import app.video.FlowTargetsCallback;
import so.plotline.insights.InsightsManager;

/**
 * The app's merged helper (not Firebase's): once a page's flows are ready, sends them for
 * evaluation as started by the current screen.
 */
public final class PreloadedFlowsSender implements EventsCallback {
    public final FlowTargetsCallback callback;
    public final List foundTargets;
    public final Context context;

    public PreloadedFlowsSender(FlowTargetsCallback callback, List foundTargets, Context context) {
        this.callback = callback;
        this.foundTargets = foundTargets;
        this.context = context;
    }

    @Override
    public final void onEvents(List flows, List storyIds) {
        String screen = InsightsManager.getInstance().currentScreen;
        PlotlineTracker.sendToNetwork(flows, screen, Collections.singleton(screen), null, context);
    }
}
