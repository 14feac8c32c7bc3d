/*
 * Plays a list of stories in a full-screen dialog, each story being a ViewPager2 of slides with
 * one progress bar per slide, a title, a circular thumbnail, a close icon and a bouncing overlay
 * built from the slide's element tree. showStory binds the story at storyIndex and resumes after
 * the slide stored in storyPositions. nextStory pages to the next slide, moves to the next story,
 * or dismisses after the last one. A bar animator and a ProgressRunnable polling it share the
 * handler. InsightsManager stays paused from construction until dismiss.
 */
package plotline.stories;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.textview.MaterialTextView;

import app.callbacks2.DispatchingListener;
import app.callbacks2.TaskDispatcher;
import app.home.callbacks.ButtonClickDispatcher;
import app.fonts.UiStyles;
import app.plotline.PlotlineTracker;
import app.plotline.PermissionHelper;
import app.plotline.store.StoryViewSaveTask;
import app.plotline.store.WidgetSortTask;
import app.video.DimenUtils;
import app.video.PlotlineViewBuilder;
import network2.PlotlineApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import model.ButtonAction;
import model.ButtonElement;
import model.CampaignAction;
import model.CampaignData;
import model.Slide;
import model.StoriesConfig;

import org.json.JSONObject;

import so.plotline.insights.CampaignLauncher;
import so.plotline.insights.InsightsManager;
import so.plotline.insights.R;

public final class StoriesDialog extends Dialog implements StoryActionListener {
    /**
     * Stories played in order; storyIndex selects the one shown and has to stay within this list's
     * bounds.
     */
    public final List<CampaignAction> stories;
    public int storyIndex;
    public final StoriesConfig config;
    /**
     * Story id to the index of the last slide seen; showStory starts one page after it. The
     * constructor replaces this initial empty map with its argument.
     */
    public Map<String, Integer> storyPositions = new HashMap();

    // CALLBACK
    public final StoryThumbnailAdapter.StoryCallback dismissCallback;

    // VIEWS

    public FrameLayout storyContainer;

    public ViewPager2 viewPager;

    public ImageView thumbnail;
    public MaterialTextView titleView;
    public ImageView closeButton;
    public LinearLayout progressContainer;

    // PROGRESS

    public ProgressRunnable progressRunnable;
    /**
     * Holds only the most recently started bar animation; dismiss pauses it.
     */
    public ObjectAnimator progressAnimator;
    /**
     * Created on the constructing thread's looper, so ProgressRunnable runs on that thread.
     */
    public final Handler handler = new Handler();

    // UTILS
    public final HashMap<String, Boolean> shownPages = new HashMap<>();

    /**
     * Overlay built for the current slide; showSlideOverlay removes it from storyContainer before
     * building the next.
     */
    public View currentStoryView;
    private ValueAnimator overlayAnimator;
    /**
     * Kept so showStory can unregister the previous callback when it attaches a new adapter;
     * otherwise every story shown would leave another callback registered.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public static final int START_INDEX = 0;

    /**
     * storyIndex is the story shown first. The paused InsightsManager state set here is undone
     * only in dismiss.
     */
    public StoriesDialog(Activity activity, List<CampaignAction> stories, int storyIndex, StoriesConfig config, Map<String, Integer> storyPositions, TaskDispatcher dismissCallback) {
        super(activity, R.style.plotline_dialog_fullscreen);

        this.stories = stories;
        this.storyIndex = storyIndex;
        this.config = config;
        this.storyPositions = storyPositions;

        this.dismissCallback = dismissCallback;

        InsightsManager.setPaused(true);
    }

    /**
     * All views are looked up before showStory, which reads them. An exception from showStory is
     * printed, and the dialog still goes full screen and animates in.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plotline_dialog_stories);

        storyContainer = findViewById(R.id.plotline_fl_story);

        viewPager = findViewById(R.id.view_pager_stories);
        viewPager.setPageTransformer(pageTransformer);
        // Swiping is off, so pages change only through setCurrentItem calls such as the one in
        // nextStory.
        viewPager.setUserInputEnabled(false);

        thumbnail = findViewById(R.id.story_thumbnail);
        titleView = findViewById(R.id.tv_story_title);
        closeButton = findViewById(R.id.iv_close_button);
        progressContainer = findViewById(R.id.progress_container);

        try {
            showStory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // FULLSCREEN
        Window window = getWindow();
        if (window != null)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);


        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.plotline_story_slide_in_bottom);
        getWindow().getDecorView().startAnimation(anim);

        closeButton.setOnClickListener(new ButtonClickDispatcher(this, 10));
    }

    /**
     * Binds the story at storyIndex. Order matters: setupProgressBars, trackStoryShown and
     * showSlideOverlay all read viewPager.getCurrentItem(), so setCurrentItem has to run before
     * them.
     */
    public final void showStory() {
        CampaignAction story = stories.get(storyIndex);

        Context titleContext = titleView.getContext();
        ButtonElement el = new ButtonElement();
        PlotlineViewBuilder.applyTextStyle(titleContext, el, config.dialogTitleStyle, titleView, story.title, true);
        RequestManager glide = Glide.with(thumbnail.getContext());
        RequestBuilder<Drawable> request = glide.load(story.thumbnailUrl).transform(new CircleCrop());
        request.into(thumbnail);
        RequestManager requestManager = Glide.with(closeButton.getContext());
        RequestBuilder<Drawable> requestBuilder = requestManager.load(config.closeIconUrl);
        requestBuilder.into(closeButton);

        CampaignAction campaign = stories.get(storyIndex);
        // Resumes after the last seen slide unless that was the final one. With 4 slides and
        // stored position 1, 3 > 1 gives page 2. With position 3, 3 > 3 fails and the story
        // restarts at page 0. With no entry, -1 gives page 0.
        int position = storyPositions.containsKey(campaign.id) ?
                storyPositions.get(campaign.id) : -1;
        int viewPagerPosition = 0;
        if (campaign.slides.size() - 1 > position) {
            viewPagerPosition = position + 1;
        }

        // The adapter needs a FragmentActivity, so the activity found from the dialog's context
        // has to be one for this cast.
        StoryPagerAdapter adapter = new StoryPagerAdapter(
                (FragmentActivity) PlotlineTracker.findActivity(getContext()), stories.get(storyIndex).slides, config,
                this,
                campaign);
        this.viewPager.setAdapter(adapter);
        // Unregistering first keeps exactly one callback tied to the current adapter across
        // repeated showStory calls.
        if (pageChangeCallback != null) this.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        pageChangeCallback = new PageChangeCallback(adapter);
        this.viewPager.registerOnPageChangeCallback(pageChangeCallback);

        this.viewPager.setCurrentItem(viewPagerPosition);

        setupProgressBars();

        trackStoryShown();

        showSlideOverlay();
    }

    /**
     * Field initializers run before the constructor body, so this exists by the time onCreate sets
     * it on the pager.
     */
    public final androidx.compose.foundation.text.selection.CubePageTransformer pageTransformer = new androidx.compose.foundation.text.selection.CubePageTransformer(7);

    /**
     * Rebuilds one horizontal bar per slide of the current story and restarts polling. Any earlier
     * ProgressRunnable is removed first, so only one poller is ever scheduled from here.
     */
    public final void setupProgressBars() {
        progressContainer.removeAllViews();
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }


        int n = stories.get(storyIndex).slides.size();
        int totalWidth = DimenUtils.screenWidth(getContext());

        double SPACE_BETWEEN_PROGRESSBARS = DimenUtils.dpToPx(3f);
        // Bar width is the screen width minus one 3 dp gap per pair of bars, split evenly. If the
        // screen is 1080 px, there are 5 slides and dpToPx(3f) is 9, the result is (1080 - 36) / 5
        // = 208.8, truncated to 208 below.
        double barWidth = (totalWidth - (SPACE_BETWEEN_PROGRESSBARS * (n - 1))) / (double) n;
        int SPACE_BETWEEN_PROGRESSBARS2 = (int) DimenUtils.dpToPx(6f);

        for (int i = 0; i < n; i++) {
            ProgressBar newBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);

            UiStyles.tintProgress(newBar, Color.parseColor("#ffffff"));
            UiStyles.tintProgressBackground(newBar, Color.parseColor("#898989"));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) barWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The last bar gets no right margin.
            if (i < n - 1) {
                params.setMargins(0, 0, SPACE_BETWEEN_PROGRESSBARS2, 0);
            }

            newBar.setLayoutParams(params);
            progressContainer.addView(newBar);

            int pagerIndex = viewPager.getCurrentItem();
            // Bars before the current page show full and the rest show empty. On page 2 of 4, bars
            // 0 and 1 are at 100, and bars 2 and 3 are at 0.
            if (i < pagerIndex) newBar.setProgress(100);
            else newBar.setProgress(0);
        }

        progressRunnable = new ProgressRunnable(this);
        handler.post(progressRunnable);

        // A slide seen for the first time keeps its bar at 0 here until startProgress is called
        // for it.
        if (shownPages.containsKey(currentSlide().id))
            startProgress();
    }

    /**
     * Requires the pager's current item to be a valid index into the current story's slides.
     */
    public final Slide currentSlide() {
        return stories.get(storyIndex).slides.get(viewPager.getCurrentItem());
    }

    /**
     * Marks the slide as shown, then animates its bar from 0 to 100 over slide.durationMs.
     * ProgressRunnable advances once the bar reaches 100.
     */
    public final void startProgress() {
        shownPages.put(currentSlide().id, true);

        int currentIndex = viewPager.getCurrentItem();
        ProgressBar currentProgressBar;
        if (progressContainer != null && currentIndex < progressContainer.getChildCount())
            currentProgressBar = (ProgressBar) progressContainer.getChildAt(currentIndex);
        else currentProgressBar = null;

        Slide slide = currentSlide();

        // Every call starts a new 0 to 100 run and overwrites progressAnimator, so only the latest
        // run can be paused by dismiss.
        progressAnimator = ObjectAnimator.ofInt(currentProgressBar, "progress", 0, 100);
        progressAnimator.setDuration(slide.durationMs);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
    }

    /**
     * Advances one slide, or to the next story after the last slide, or dismisses after the last
     * slide of the last story.
     */
    public final void nextStory() {
        int curr = viewPager.getCurrentItem();
        // A null adapter is handled like being on the last slide.
        if (viewPager.getAdapter() == null || curr >= viewPager.getAdapter().getItemCount() - 1) {
            if (storyIndex < stories.size() - 1) {
                // more stories, go to next story
                storyIndex++;
                showStory();
            } else {
                // no more stories, dismiss
                dismiss();
            }
        } else {
            // more slides present, move next
            viewPager.setCurrentItem(curr + 1, false);
            // The adapter stays the same here; only tracking, bars and overlay are refreshed,
            // after the page change so they read the new index.
            trackStoryShown();
            setupProgressBars();
            showSlideOverlay();
        }
    }

    /**
     * Reports a show event for the current slide, flagged when it is the story's last slide. It
     * then passes a StoryViewSaveTask holding the story id and slide index on through f_2.a.
     */
    public final void trackStoryShown() {
        boolean lastViewingSlide = false;

        CampaignAction story = stories.get(storyIndex);
        String storyId = story.id;
        String slideId = currentSlide().id;

        // With 3 slides, page 2 gives 3 == 3, so the event is flagged as the last slide.
        if (story.slides.size() == viewPager.getCurrentItem() + 1) {
            lastViewingSlide = true;
        }

        Boolean finalLastViewingSlide = Boolean.valueOf(lastViewingSlide);
        PlotlineApi.trackStoryEvent(storyId, slideId, "show", "", finalLastViewingSlide);

        final Integer index = this.viewPager.getCurrentItem();
        StoryViewSaveTask task = new StoryViewSaveTask();
        task.storyId = storyId;
        task.slideIndex = index;
        androidx.compose.animation.core.f_2.a(task);
    }

    /**
     * Both fades run alpha over 300 ms and ignore a null view.
     */
    public static void fadeOut(View v) {
        if (v == null) return;
        ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f);
        fadeOutAnim.setDuration(300);
        fadeOutAnim.start();
    }

    public static void fadeIn(View v) {
        if (v == null) return;
        ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f);
        fadeInAnim.setDuration(300);
        fadeInAnim.start();
    }

    /**
     * Builds a modal view from the current slide's root element and pins it bottom-center in
     * storyContainer with an endless bounce. Any action raised from that view runs
     * performButtonAction. Nothing is replaced when no activity is found from the context.
     */
    public final void showSlideOverlay() {

        Slide slide = stories.get(storyIndex).slides.get(viewPager.getCurrentItem());
        CampaignData campaignData = new CampaignData();
        campaignData.stepId = slide.id;
        campaignData.root = slide.root;

        Activity act = PlotlineTracker.findActivity(getContext());
        if (act == null) return;

        // The previous bounce is cancelled and its view removed before building the next, so one
        // overlay is attached and animated at a time.
        if (overlayAnimator != null) {
            overlayAnimator.cancel();
            overlayAnimator = null;
        }
        storyContainer.removeView(currentStoryView);
        currentStoryView = PlotlineViewBuilder.createModalView(act, campaignData, new CampaignLauncher.ActionListener() {
            @Override
            public void handleAction(String goal, String via, String location, String context, boolean ael, boolean logImp, String campaignId) {
                performButtonAction();
            }
        });

        if (currentStoryView != null) {
            currentStoryView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER));
            storyContainer.addView(currentStoryView);
            // bounce bounce
            ValueAnimator myAnim = ValueAnimator.ofFloat(-20, 0);
            myAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            myAnim.setDuration(800);
            myAnim.setRepeatCount(ObjectAnimator.INFINITE);
            myAnim.setRepeatMode(ValueAnimator.REVERSE);
            myAnim.addUpdateListener(new carbon.widget.TranslationYUpdateListener(currentStoryView, 2));

            myAnim.start();
            overlayAnimator = myAnim;
        }
    }

    // DISMISS

    @Override
    public final void dismiss() {
        super.dismiss();

        if (progressAnimator != null) progressAnimator.pause();
        if (overlayAnimator != null) {
            overlayAnimator.cancel();
            overlayAnimator = null;
        }

        if (dismissCallback != null) {
            StoryThumbnailAdapter adapter = (StoryThumbnailAdapter) ((TaskDispatcher) dismissCallback).target;
            DispatchingListener sortListener = new DispatchingListener(adapter, 14);
            List<CampaignAction> items = adapter.items;
            androidx.compose.animation.core.f_2.a(new WidgetSortTask(items, sortListener));
        }

        InsightsManager.setPaused(false);
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
    }

    // Depth-first search for the action of the first button element
    public static ButtonAction findButtonAction(ButtonElement element) {
        // Returns null when no BUTTON exists in the tree. Every node visited needs non-null type
        // and children.
        if (element.type.equals("BUTTON")) {
            return element.action;
        }
        for (ButtonElement child : element.children) {
            ButtonAction childAction = findButtonAction(child);
            if (childAction != null) {
                return childAction;
            }
        }
        return null;
    }

    /**
     * Runs the action of the current slide's first BUTTON according to its type, logs a click,
     * then dismisses. With no button action it returns before logging or dismissing. A null or
     * unknown type still logs and dismisses.
     */
    public final void performButtonAction() {
        ButtonAction action = findButtonAction(currentSlide().root);
        if (action == null) return;

        Activity act = PlotlineTracker.findActivity(getContext());
        if (action.type != null) {
            String actionStr = action.value;
            switch (action.type) {
                case "REDIRECT":
                    // action.target must be non-null whenever value is set, because it is read outside the
                    // try.
                    if (actionStr != null && action.target.equals("ANDROID")) {
                        try {
                            InsightsManager.getInstance();
                            InsightsManager.getInstance();
                            Intent appLinkIntent = new Intent(Intent.ACTION_VIEW);
                            appLinkIntent.setData(Uri.parse(actionStr));
                            if (act != null) act.startActivity(appLinkIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "CALLBACK":
                    if (actionStr != null && action.target.equals("ANDROID")) {
                        try {
                            // Only parses the value as JSON; a parse error is printed and ignored.
                            new JSONObject(actionStr);
                            InsightsManager.getInstance();
                            InsightsManager.getInstance();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "COPY_TEXT":
                    if (actionStr != null) {
                        try {
                            // The value has to be JSON with copyText and copyToast strings.
                            // copyText is put on the clipboard before copyToast is read, so a
                            // missing toast key still copies and then lands in the catch.
                            JSONObject callbackActionData = new JSONObject(actionStr);

                            ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Acme", callbackActionData.getString("copyText"));
                            clipboard.setPrimaryClip(clip);

                            String copyToast = callbackActionData.getString("copyToast");
                            Toast.makeText(act, copyToast, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case "REQUEST_PUSH_PERMISSION":
                    // Both permission cases require a non-null value, though neither reads it.
                    if (actionStr != null) {
                        try {
                            PermissionHelper.openPermissionRequest(PlotlineTracker.findActivity(getContext()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case "REDIRECT_TO_SETTINGS":
                    if (actionStr != null) {
                        try {
                            PermissionHelper.openNotificationSettings(PlotlineTracker.findActivity(getContext()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

            }
        }

        String campaignId = this.stories.get(storyIndex).id;   // id
        String pageId = currentSlide().id;   // pageId
        // action.data is sent as the click label.
        PlotlineApi.trackStoryEvent(campaignId, pageId, "click", action.data, false);

        // Every handled button ends the dialog, which in turn resumes insights and resorts the
        // thumbnails.
        dismiss();
    }

}
