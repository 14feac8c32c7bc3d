package options;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.fonts.StoryViewBinder;
import app.fonts.UiStyles;
import app.video.DimenUtils;
import insights.feedback.DispatchClickListener;
import so.plotline.insights.R;

/**
 * One answer of a single-answer question: a click marks it selected and hands its id to the
 * listener (DispatchClickListener mode 1).
 */
public final class CheckableOptionItemView extends LinearLayout {
    /** Takes the chosen option's id (androidx.room.v_2 kind 7). */
    public interface ChoiceItemListener {
    }

    public CheckableOptionItemView(Context context, String optionId, String optionText, String imageUrl, int imageSize, ChoiceItemListener listener) {
        super(context);
        View.inflate(context, R.layout.plotline_single_correct_option_layout, this);
        bind(this, optionText, imageUrl, imageSize);
        setState("");
        setOnClickListener(new DispatchClickListener(this, listener, optionId, 1));
    }

    /** "SELECTED" shows the selected background; any other state the plain one. */
    public void setState(String state) {
        setBox(this, "SELECTED".equals(state));
    }

    /** Sets the option's text and, when there is an icon URL, its icon (imageSize wide when above 0). */
    static void bind(LinearLayout item, String text, String imageUrl, int imageSize) {
        Context context = item.getContext();
        TextView textView = item.findViewById(R.id.option_text);
        textView.setText(text);
        StoryViewBinder.styleText(textView, text, UiStyles.parseColorOrAttr(context, R.color.plotline_option_text, UiStyles.optionTextKey), "TEXT_TYPE_OPTION_TEXT");
        ImageView image = item.findViewById(R.id.option_image);
        if (imageUrl.isEmpty()) {
            image.setVisibility(View.GONE);
            return;
        }
        if (imageSize > 0) {
            image.getLayoutParams().width = (int) DimenUtils.dpToPx(imageSize);
        }
        DimenUtils.loadImage(context, image, imageUrl);
    }

    static void setBox(LinearLayout item, boolean selected) {
        Context context = item.getContext();
        item.findViewById(R.id.ll_option).setBackground(UiStyles.createStrokedBox(context,
                selected ? R.drawable.plotline_optionbgselected : R.drawable.plotline_optionbg,
                UiStyles.parseColorOrAttr(context, R.color.plotline_option_border, UiStyles.optionBorderKey),
                UiStyles.parseColorOrAttr(context, R.color.plotline_option_background, UiStyles.optionBackgroundKey)));
    }
}
