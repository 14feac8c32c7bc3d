package so.plotline.insights;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashSet;

import androidx.compose.ui.graphics.colorspace.o_2;
import app.fonts.VoidCallback;
import app.plotline.store.ConfigFetchTask;

/**
 * A slot of a screen where the SDK shows an inline campaign (a modal view or a story strip);
 * campaigns are shown only in the slot their widgetId names.
 */
public class PlotlineWidget extends LinearLayout implements VoidCallback {
    /** Ids of the campaigns whose showing has been reported, once each per process. */
    public static final HashSet<String> shownCampaignIds = new HashSet<>();

    public View contentView;
    public String widgetId;
    public String campaignId;

    public PlotlineWidget(Context context) {
        this(context, null);
    }

    public PlotlineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Loads the campaign stored for this slot (its id widgetId) and shows it here. */
    public void loadCampaign() {
        new ConfigFetchTask(getContext(), widgetId, new o_2(this, 1)).execute();
    }

    /** What the SDK's refresh list (SurveyQuestionView's, held weakly) keeps for a slot: the slot itself. */
    public static VoidCallback asRefreshCallback(PlotlineWidget widget) {
        return widget;
    }

    /** A refresh of the SDK's widgets loads the slot again. */
    @Override
    public void onComplete() {
        loadCampaign();
    }
}
