/*
 * Tap handler for one cell of a RatingLayout. It chooses the selected background by comparing the
 * index with the question's leftValue and rightValue. If useColorTint is set, it replaces that
 * background with a box coloured by score band. Finally it posts a RatingSelectionTask 500 ms
 * later, so the new look shows before the answer is handled.
 */
package insights.feedback;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.fonts.UiStyles;
import app.handlers.PlotlineStudyCallback;
import app.util.RatingSelectionTask;

import so.plotline.insights.R;

public final class RatingItemClickListener implements View.OnClickListener {
    public final int index;
    public final int horizontalPadding;
    public final int verticalPadding;
    public final TextView view;
    public final PlotlineStudyCallback callback;
    public final Integer questionId;
    public final RatingLayout layout;
    public final boolean useColorTint;

    public RatingItemClickListener(RatingLayout layout, int index, TextView view, int horizontalPadding, int verticalPadding, boolean useColorTint, PlotlineStudyCallback callback, Integer questionId) {
        this.layout = layout;
        this.index = index;
        this.view = view;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.useColorTint = useColorTint;
        this.callback = callback;
        this.questionId = questionId;
    }

    @Override
    public final void onClick(View v) {
        int i = index;
        PlotlineStudyCallback callback = this.callback;
        Integer questionId = this.questionId;

        int bgResource;

        // leftValue is tested first, so if leftValue equals rightValue the left background wins.
        if (i == layout.question.leftValue) {
            bgResource = R.drawable.plotline_ratingitemleftbgselected;
            view.setBackground(UiStyles.createStrokedBox(layout.getContext(), bgResource, horizontalPadding, verticalPadding));
        } else if (i == layout.question.rightValue) {
            bgResource = R.drawable.plotline_ratingitemrightbgselected;

            view.setBackground(UiStyles.createStrokedBox(layout.getContext(), bgResource, horizontalPadding, verticalPadding));
        } else {
            bgResource = R.drawable.plotline_ratingitembgselected;

            view.setBackground(UiStyles.createStrokedBox(layout.getContext(), bgResource, horizontalPadding, verticalPadding));
        }

        if(useColorTint) {
            int color;
            // Bands: an index up to 6 uses lowColor, 7 to 8 uses midColor, and 9 or more uses
            // highColor. For example, 7 gives midColor and 10 gives highColor. Color.parseColor
            // throws IllegalArgumentException if the colour string cannot be parsed.
            if (i <= 6) {
                String hexColor = layout.question.lowColor;
                color = Color.parseColor(hexColor);
            } else if (i <= 8) {
                String hexColor = layout.question.midColor;
                color = Color.parseColor(hexColor);
            } else {
                String hexColor = layout.question.highColor;
                color = Color.parseColor(hexColor);
            }
            // The tint path uses the unselected background variants and overwrites the selected
            // background set above, passing the band colour in both places where the paddings went
            // before.
            if (i == layout.question.leftValue) {
                bgResource = R.drawable.plotline_ratingitemleftbg;
            } else if (i == layout.question.rightValue) {
                bgResource = R.drawable.plotline_ratingitemrightbg;
            } else {
                bgResource = R.drawable.plotline_ratingitembg;
            }
            view.setBackground(UiStyles.createStrokedBox(layout.getContext(), bgResource, color, color));
        }

        // Passes the chosen index, the constant 1, the layout, the callback and the question id to
        // the task.
        new Handler().postDelayed(new RatingSelectionTask(i,1, layout, callback, questionId), 500L);
    }
}
