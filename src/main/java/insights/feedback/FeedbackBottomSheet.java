/*
 * Builds a bottom-sheet dialog that shows survey questions. create() stores the arguments, colours
 * the root layout, builds a SurveyQuestionView from the question list, adds that view's current
 * view to the root, and then expands the sheet. If the list is null or empty, or no view is
 * produced, the sheet is dismissed but still returned, so callers always get a non-null dialog
 * that may not be usable. ResetOnDismissListener clears InsightsManager's isMuted flag whenever
 * the sheet is dismissed.
 */
package insights.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import app.fonts.UiStyles;
import app.handlers.PlotlineStudyCallback;
import app.video.DimenUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import model.Question;

import so.plotline.insights.InsightsManager;
import so.plotline.insights.R;

import survey.view.SurveyQuestionView;

public final class FeedbackBottomSheet extends BottomSheetDialog {
    public static final int DEFAULT_VALUE = 0;
    public String title;
    public List<Question> items;
    public Boolean submitEnabled;
    public String subtitle;
    public Boolean skipEnabled;
    public String studyId;

    public PlotlineStudyCallback callback;
    public SurveyQuestionView contentAdapter;

    public FeedbackBottomSheet(final Activity activity) {
        super(activity, R.style.plotline_modal);
        // The layout is inflated with no parent and set as content here, so the findViewById calls
        // in create() can find plotline_scrollview and ll_dialog_layout.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.plotline_dialog_layout, null);
        setContentView(view);
        setOnDismissListener(new ResetOnDismissListener());
    }

    public static FeedbackBottomSheet create(
            Activity activity,
            String title,
            List<Question> items,
            Boolean submitEnabled,
            String subtitle,
            Boolean skipEnabled
    ) {
        FeedbackBottomSheet p = new FeedbackBottomSheet(activity);
        p.title = title;
        p.items = items;
        p.submitEnabled = submitEnabled;
        p.subtitle = subtitle;
        p.skipEnabled = skipEnabled;

        final NestedScrollView scrollView = p.findViewById(R.id.plotline_scrollview);
        final LinearLayout root = p.findViewById(R.id.ll_dialog_layout);
        final Context ctx = p.getContext();
        root.setBackgroundColor(UiStyles.parseColorOrAttr(ctx, R.color.plotline_background, UiStyles.backgroundKey));

        // A SurveyQuestionView is assigned before the early returns, so contentAdapter is non-null
        // on every path out of create().
        p.contentAdapter = new SurveyQuestionView(2);
        // The callback is given the sheet, the root layout and the scroll view, so the question
        // views can act on this sheet.
        p.callback = new PlotlineStudyCallback(p, root, scrollView);

        if (p.items == null || p.items.size() == 0) {
            p.dismissSafely();
            return p;
        }

        p.contentAdapter = new SurveyQuestionView(p.getContext(), DEFAULT_VALUE, p.items, p.callback, p.skipEnabled);

        // currentView must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout ret = (LinearLayout) p.contentAdapter.currentView;
        if (ret == null) {
            p.dismissSafely();
            return p;
        }
        root.addView(ret);

        // Failures while setting up the behaviour are printed, not rethrown, so an expanded sheet
        // is returned even if the width step fails.
        try {
            p.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            // Only in landscape, and only when currentSlideIndex is not -1, its value is treated
            // as dp, converted to pixels and used as the sheet's maximum width.
            if (InsightsManager.getInstance().currentSlideIndex != -1 &&
                    p.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                int extraY = (int) DimenUtils.dpToPx(InsightsManager.getInstance().currentSlideIndex);
                p.getBehavior().setMaxWidth(extraY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return p;
    }

    /**
     * Used on the early-return paths in create(). Any exception from dismiss() is printed and
     * swallowed, so create() still returns the sheet.
     */
    public final void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
