package androidx.compose.ui.graphics.colorspace;

import app.plotline.store.ConfigFetchTask;
import so.plotline.insights.CampaignLauncher;

/**
 * The app's merged holder of a target (b) for a kind of callback: 14 marks the Plotline screen-name
 * overlay's TextView; a widget's config load reports to the PlotlineWidget it holds.
 */
public final class o_2 implements CampaignLauncher.Marker, ConfigFetchTask.ResultCallback {
    public final Object b;
    public final int kind;

    public o_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }
}
