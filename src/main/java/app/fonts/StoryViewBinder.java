/*
 * Fills story views from a Question. bind sizes the container for a video, shows a thumbnail, and
 * starts the video size check through StoryMediaLoader.processVideo, with StoryViewCallback
 * inserting the video view when the check ends; other media are built and added at once. styleText
 * applies one of the shared UiStyles text styles chosen by a type string.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import app.video.DimenUtils;
import app.video.PlotlineViewBuilder;
import model.ButtonElement;
import model.CampaignData;
import model.Question;
import model.TextElement;
import model.TextStyleReader;

public final class StoryViewBinder {

    public static void bind(Context context, ImageView iv, LinearLayout layout, Question story) {
        // A null story leaves the views untouched, and so does a story without media.
        if (story == null) return;
        if (story.media != null) {
            if (story.media.type.equals("VIDEO")) {
                ViewGroup.LayoutParams params = layout.getLayoutParams();
                // The media size is in dp and is converted to pixels for the container.
                params.width = (int) DimenUtils.dpToPx(story.media.width);
                params.height = (int) DimenUtils.dpToPx(story.media.height);
                layout.setBackgroundColor(Color.BLACK);
                layout.setLayoutParams(params);
                // A 200 by 200 thumbnail fills the image view while the video is checked.
                com.bumptech.glide.Glide.with(context).load(story.media.style.thumbnailUrl).override(200, 200).into(iv);
                StoryMediaLoader.processVideo(context, Arrays.asList(new ButtonElement[]{story.media}), new StoryViewCallback(context, iv, layout, story));
            } else {
                View imageView = null;
                // A view is built only when the story has no separate imageUrl.
                if (story.media != null && story.imageUrl == null) {
                    imageView = PlotlineViewBuilder.createView(context, story.media, new CampaignData(), null, false);
                }
                if (imageView != null) {
                    layout.addView(imageView);
                }
            }
        }
    }

    public static void styleText(TextView textView, String text, int color, String textType) {
        TextElement textElement;
        // An unknown type returns without touching the view.
        switch (textType) {
            case "TEXT_TYPE_TITLE":
                textElement = UiStyles.titleStyle;
                break;
            case "TEXT_TYPE_DESCRIPTION":
                textElement = UiStyles.descriptionStyle;
                break;
            case "TEXT_TYPE_OPTION_TEXT":
                textElement = UiStyles.optionTextStyle;
                break;
            case "TEXT_TYPE_BUTTON_TEXT":
            case "TEXT_TYPE_BUTTON_TEXt": // the spelling the survey views pass
                textElement = UiStyles.buttonTextStyle;
                break;
            default:
                return;
        }
        TextStyleReader textReader = new TextStyleReader(textElement);
        // With a font, the full element style is applied and color is ignored; without one, only
        // color is set on the view.
        if (textReader.hasFont()) {
            PlotlineViewBuilder.applyTextStyle(textView.getContext(), new ButtonElement(), textElement, textView, text, false);
        } else {
            textView.setTextColor(color);
        }
    }
}
