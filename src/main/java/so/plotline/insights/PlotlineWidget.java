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
 * A slot of a screen where the SDK shows an inline campaign (a modal view or a story strip): a is
 * the view shown in it, b_4 the slot's id (campaigns are shown only in the slot they name), c the
 * id of the campaign it shows.
 */
public class PlotlineWidget extends LinearLayout implements VoidCallback {
    /** Ids of the campaigns whose showing has been reported, once each per process. */
    public static final HashSet<String> d = new HashSet<>();

    public View a;
    public String b_4;
    public String c;

    public PlotlineWidget(Context context) {
        this(context, null);
    }

    public PlotlineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Loads the campaign stored for this slot (its id b_4) and shows it here. */
    public void a() {
        new ConfigFetchTask(getContext(), b_4, new o_2(this, 1)).execute();
    }

    /** What the SDK's refresh list (SurveyQuestionView's, held weakly) keeps for a slot: the slot itself. */
    public static VoidCallback a(PlotlineWidget widget) {
        return widget;
    }

    /** A refresh of the SDK's widgets loads the slot again. */
    @Override
    public void onComplete() {
        a();
    }
}
