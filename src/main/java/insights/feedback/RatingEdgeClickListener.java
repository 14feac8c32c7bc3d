/*
 * Tap handler for one cell of a NetworkErrorHandler rating row. It picks the selected background
 * by the cell's position and applies it with the stored paddings. It then posts a
 * DelayedRatingSubmitTask that reports the index 500 ms later, so the highlight shows first.
 */
package insights.feedback;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.fonts.UiStyles;
import app.handlers.PlotlineStudyCallback;

import so.plotline.insights.R;

public final class RatingEdgeClickListener implements View.OnClickListener {
    public final int index;
    public final int horizontalPadding;
    public final int verticalPadding;
    public final TextView view;
    public final PlotlineStudyCallback callback;
    public final Integer questionId;
    public final NetworkErrorHandler layout;

    public RatingEdgeClickListener(NetworkErrorHandler layout, int index, TextView view, int horizontalPadding, int verticalPadding, PlotlineStudyCallback callback, Integer questionId) {
        this.layout = layout;
        this.index = index;
        this.view = view;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.callback = callback;
        this.questionId = questionId;
    }

    @Override
    public final void onClick(View v) {
        int i = index;
        int bgResource;
        // With a scale of length 5, index 0 gets the left background, 4 gets the right one and 1
        // to 3 get the middle one. With length 1, index 0 matches this first test and gets the
        // left background.
        if (i == 0) {
            bgResource = R.drawable.plotline_ratingitemleftbgselected;
            view.setBackground(UiStyles.createStrokedBox(layout.getContext(), bgResource, horizontalPadding, verticalPadding));
        } else if (i == layout.question.scale.length() - 1) {
            bgResource = R.drawable.plotline_ratingitemrightbgselected;
            view.setBackground(UiStyles.createStrokedBox(layout.getContext(), bgResource, horizontalPadding, verticalPadding));
        } else {
            bgResource = R.drawable.plotline_ratingitembgselected;
            view.setBackground(UiStyles.createStrokedBox(layout.getContext(), bgResource, horizontalPadding, verticalPadding));
        }
        new Handler().postDelayed(new DelayedRatingSubmitTask(layout, i, callback, questionId), 500L);
    }
}
