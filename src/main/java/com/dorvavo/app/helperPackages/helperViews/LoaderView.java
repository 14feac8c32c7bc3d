/*
 * A full-area overlay that switches between a loading animation, no-internet screens and error
 * screens, each with optional retry and back controls. The constructor inflates the layout into
 * the view itself, caches its children, wires the retry area and back button to listeners set
 * later, and starts the GIF. Callers drive it with showState, passing one of the fixed state
 * strings, and call reset to hide everything. The hidden flag is shared between them: reset sets
 * it, only the loader state clears it, and while it is set the no-internet states change nothing.
 */
package com.dorvavo.app.helperPackages.helperViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavo.widgets.R;
import com.bumptech.glide.Glide;

import app.lifecycle.ThemeResources;

public class LoaderView extends LinearLayout {

    /**
     * The inflate call attaches to this view, so the returned root is this LoaderView itself, not
     * a separate child.
     */
    public final View rootView;

    public final ImageView loaderImage;
    public final View progressContainer;
    public final FrameLayout background;
    public final LinearLayout primaryButtons;
    public final LinearLayout secondaryButtons;

    public final TextView titleText;

    public final LinearLayout backButton;

    /**
     * Both listeners may stay null; clicks are then ignored.
     */
    public BackButtonListener backButtonListener;
    public RetryListener retryListener;

    /**
     * While true, the three no_internet states are skipped entirely; the error states are not
     * affected.
     */
    public boolean hidden = false;

    public LoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.loader_view, this, true);

        loaderImage = rootView.findViewById(R.id.loader_imageView);
        progressContainer = rootView.findViewById(R.id.loadingView);
        primaryButtons = rootView.findViewById(R.id.rl_button);
        secondaryButtons = rootView.findViewById(R.id.rl_bottom);
        background = rootView.findViewById(R.id.loaderViewWrapper);

        titleText = rootView.findViewById(R.id.title_text);

        ImageView retryButton = rootView.findViewById(R.id.retry_action);
        backButton = rootView.findViewById(R.id.back_action);

        // Clicks anywhere on the primary container call the retry listener.
        primaryButtons.setOnClickListener(v->{
            if(retryListener != null)
                retryListener.onRetry();
        });

        backButton.setOnClickListener(v -> {
            if(backButtonListener != null)
                backButtonListener.onBackPressed2();
        });

        // Loads the drawable as an animated GIF through Glide, bound to the image view's
        // lifecycle.
        Glide.with(loaderImage)
                .asGif()
                .load(R.drawable.loader_blue_csh)
                .into(loaderImage);
    }

    /**
     * Hides the overlay and every part of it and sets hidden, so later no_internet requests stay
     * suppressed until only_loader is shown.
     */
    public final void reset(){
        titleText.setText("");
        background.setBackgroundColor(ThemeResources.Colors.getColor(background.getContext(), R.color.white));
        this.setVisibility(GONE);
        progressContainer.setVisibility(GONE);
        primaryButtons.setVisibility(GONE);
        loaderImage.setVisibility(GONE);
        secondaryButtons.setVisibility(GONE);
        backButton.setVisibility(GONE);
        hidden = true;
    }
    /**
     * pageState must not be null, because a switch on a null String throws NullPointerException.
     * customText is used only by the error_view states; the no_internet states always show the
     * no_internet string resource. An unknown state changes no visibility but still sets the
     * background below.
     */
    public final void showState(String customText, String pageState){
        switch(pageState){
            case "no_internet":
                // After reset, this check skips the whole state. For example, reset followed by
                // showState(x, "no_internet") leaves the view GONE, and only the background color
                // is still set after the switch.
                if(hidden)
                    break;
                titleText.setText(com.dorvavo.app2.R.string.no_internet);
                loaderImage.setVisibility(GONE);
                this.setVisibility(VISIBLE);
                secondaryButtons.setVisibility(VISIBLE);
                primaryButtons.setVisibility(VISIBLE);
                backButton.setVisibility(VISIBLE);
                progressContainer.setVisibility(VISIBLE);
                break;

            case "no_internet_without_back":
                if(hidden)
                    break;
                titleText.setText(com.dorvavo.app2.R.string.no_internet);
                loaderImage.setVisibility(GONE);
                this.setVisibility(VISIBLE);
                secondaryButtons.setVisibility(VISIBLE);
                primaryButtons.setVisibility(VISIBLE);
                backButton.setVisibility(GONE);
                progressContainer.setVisibility(VISIBLE);
                break;

            case "no_internet_without_back_without_retry":
                if(hidden)
                    break;
                titleText.setText(com.dorvavo.app2.R.string.no_internet);
                loaderImage.setVisibility(GONE);
                this.setVisibility(VISIBLE);
                secondaryButtons.setVisibility(VISIBLE);
                primaryButtons.setVisibility(GONE);
                backButton.setVisibility(GONE);
                progressContainer.setVisibility(VISIBLE);
                break;

            case "only_loader":
                // Only this state clears the hidden flag, which re-enables the no_internet states.
                // It keeps whatever title text was set before.
                hidden = false;
                this.setVisibility(VISIBLE);
                secondaryButtons.setVisibility(GONE);
                primaryButtons.setVisibility(GONE);
                loaderImage.setVisibility(VISIBLE);
                progressContainer.setVisibility(VISIBLE);
                backButton.setVisibility(GONE);
                break;

            // The error states ignore the hidden flag and do not clear it, so they show even after
            // reset.
            case "error_view_with_back":
                titleText.setText(customText);
                loaderImage.setVisibility(GONE);
                this.setVisibility(VISIBLE);
                secondaryButtons.setVisibility(VISIBLE);
                // INVISIBLE hides the retry area but keeps its space in the layout, unlike GONE in
                // the without_retry states.
                primaryButtons.setVisibility(INVISIBLE);

                backButton.setVisibility(VISIBLE);
                progressContainer.setVisibility(VISIBLE);
                break;

            case "error_view_with_back_with_retry":
                titleText.setText(customText);
                loaderImage.setVisibility(GONE);
                this.setVisibility(VISIBLE);
                secondaryButtons.setVisibility(VISIBLE);
                primaryButtons.setVisibility(VISIBLE);

                backButton.setVisibility(VISIBLE);
                progressContainer.setVisibility(VISIBLE);
                break;

            case "error_view_without_back":
                titleText.setText(customText);
                loaderImage.setVisibility(GONE);
                this.setVisibility(VISIBLE);
                secondaryButtons.setVisibility(VISIBLE);
                primaryButtons.setVisibility(INVISIBLE);

                backButton.setVisibility(GONE);
                progressContainer.setVisibility(VISIBLE);
                break;

            case "error_view_without_back_without_retry":
                titleText.setText(customText);
                loaderImage.setVisibility(GONE);
                this.setVisibility(VISIBLE);
                secondaryButtons.setVisibility(VISIBLE);

                primaryButtons.setVisibility(GONE);


                backButton.setVisibility(GONE);
                progressContainer.setVisibility(VISIBLE);
                break;

            case "error_view_without_back_with_retry":
                titleText.setText(customText);
                loaderImage.setVisibility(GONE);
                this.setVisibility(VISIBLE);
                secondaryButtons.setVisibility(VISIBLE);

                primaryButtons.setVisibility(VISIBLE);


                backButton.setVisibility(GONE);
                progressContainer.setVisibility(VISIBLE);
                break;

            default:
        }

        // Runs for every state, including unknown ones and skipped no_internet ones: white_50
        // behind the loader and plain white otherwise.
        if(pageState.equals("only_loader")){
            background.setBackgroundColor(ThemeResources.Colors.getColor(background.getContext(), R.color.white_50));
        } else {
            background.setBackgroundColor(ThemeResources.Colors.getColor(background.getContext(), R.color.white));
        }
    }

    public void setBackButtonListener(BackButtonListener backButtonListener) {
        this.backButtonListener = backButtonListener;
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Called from the back button's click handler.
     */
    public interface BackButtonListener{
        void onBackPressed2();
    }

    public interface RetryListener{
        void onRetry();
    }
}
