/*
 * Builds Android view trees for in-app campaigns from a nested ButtonElement description and
 * gathers the resources that description needs. createView switches on each element's type,
 * recurses into children, and returns null as soon as any element cannot be built, so one bad
 * element drops the whole tree. Sizing, margin, padding and gravity helpers all read the same
 * conventions: sizes are in dp, -1 means MATCH_PARENT, 0 leaves the size to wrap, and four-value
 * margin and padding arrays run top, right, bottom, left. The collect* walkers visit the same tree
 * in pre-order to list placeholders, custom fonts, image URLs and video elements. The only shared
 * state is the InsightsManager singleton, which the video-watched callback reads when it fires.
 */
package app.video;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import actions.WidgetClickListener;
import app.carousel.CarouselAdapter;
import app.carousel.CarouselLayout;
import app.carousel.CarouselPageListener;
import app.carousel.IndicatorClickListener;
import app.dialogs.AdapterClickListener;
import app.home.callbacks.ButtonClickDispatcher;
import app.garroro.listeners.DispatchingClickListener;
import plotline.stories.VideoWatchedListener;
import model.ButtonAction;
import model.ButtonElement;
import model.CampaignData;
import model.CarouselStyle;
import model.GridConfig;
import model.TextElement;
import model.TextStyleReader;
import network2.PlotlineApi;
import so.plotline.insights.CampaignLauncher;
import so.plotline.insights.InsightsManager;
import so.plotline.insights.R;
import app.fonts.FontLoader;
import app.fonts.UiStyles;
import app.plotline.PlotlineTracker;
import typeface.TypefaceCallback;
import ui.MinimizeClickListener;
import ui.PauseClickListener;
import web.JsActionHandler;
import web.PlotlineWebView;

/**
 * Holds only static helpers and keeps no fields, so every call works from its arguments plus the
 * InsightsManager singleton and the DimenUtils screen metrics.
 */
public final class PlotlineViewBuilder {
    /**
     *     Wraps the text in the HTML tags of the listed styles and parses it as HTML.
     */
    public static Spanned toStyledHtml(String msg, ArrayList<String> styleTags) {
        // Opening tags collect in the prefix and the matching closing tags in the suffix, so the
        // message ends up enclosed by both.
        StringBuilder htmlTemplatePrefix = new StringBuilder();
        StringBuilder htmlTemplateSuffix = new StringBuilder();

        for(int i=0; i<styleTags.size(); i++) {
            if (styleTags.contains("BOLD")) { htmlTemplatePrefix.append("<b>"); htmlTemplateSuffix.append("</b>"); }
            if (styleTags.contains("ITALIC")) { htmlTemplatePrefix.append("<i>"); htmlTemplateSuffix.append("</i>"); }
            if (styleTags.contains("UNDERLINE")) { htmlTemplatePrefix.append("<u>"); htmlTemplateSuffix.append("</u>"); }
            if (styleTags.contains("STRIKETHROUGH")) { htmlTemplatePrefix.append("<s>"); htmlTemplateSuffix.append("</s>"); }
        }

        // The message goes into the HTML unescaped, so markup inside msg is parsed too;
        // replaceUserPlaceholders HTML-encodes user attribute values so that they stay literal at
        // this step.
        return Html.fromHtml(htmlTemplatePrefix + msg + htmlTemplateSuffix);
    }

    /**
     * The modal entry point. It builds from the campaign's root element inside a themed context,
     * so every view created below inherits the plotline_modal style. The root counts as a regular
     * element, not a video poster.
     */
    public static View createModalView(Context context, CampaignData campaign, CampaignLauncher.ActionListener listener) {
        ButtonElement node = campaign.root;
        return createView(new ContextThemeWrapper(context, R.style.plotline_modal), node, campaign, listener, false);
    }

    /**
     * Builds one element and, through recursion, all of its descendants. A null return means this
     * element or one of its descendants could not be built, and each caller passes that null
     * upward. A type that matches no case also returns null, because view is never assigned.
     */
    public static View createView(Context context, ButtonElement node, CampaignData campaign, CampaignLauncher.ActionListener listener, boolean isVideoPoster) {
        TextElement style = node.style;
        View view = null;

        ButtonAction action = node.action;
        ArrayList<ButtonElement> children = node.children;
        String txt = node.content;
        Integer weight = node.weight;
        Float width = node.width;
        Float height = node.height;

        // The cases share one scope, so llp, which is declared in the VIDEO case, is reassigned by
        // the later cases without being declared again.
        switch (node.type) {
            case "CONTAINER":
                // A container is a transparent MaterialCardView that supplies corners and a
                // border. It holds a LinearLayout with the padding, orientation, gravity,
                // background and children.
                MaterialCardView card = new MaterialCardView(context, null);

                LinearLayout children_wrapper = new LinearLayout(context);
                LinearLayout.LayoutParams chwr_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ViewGroup.MarginLayoutParams chwr_mlp;

                // A poster container sits inside the video's frame, so it needs FrameLayout
                // params; the VIDEO case casts them back to FrameLayout.LayoutParams to set their
                // gravity. Elsewhere it gets weighted LinearLayout params.
                if (!isVideoPoster) {
                    chwr_mlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
                } else {
                    chwr_mlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                // Padding indexes run top, right, bottom, left, while setPadding takes left, top,
                // right, bottom; padding {8,4,8,4} dp becomes left 4, top 8, right 4, bottom 8.
                children_wrapper.setPadding((int)DimenUtils.dpToPx(node.padding[3]), (int)DimenUtils.dpToPx(node.padding[0]),
                    (int)DimenUtils.dpToPx(node.padding[1]), (int)DimenUtils.dpToPx(node.padding[2]));

                children_wrapper.setLayoutParams(chwr_lp);
                children_wrapper.setOrientation(node.orientation.equals("HORIZONTAL") ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                children_wrapper.setGravity(toGravity(node.gravity));

                // Children are always built as non-posters, so only the container that sits
                // directly under a VIDEO element gets FrameLayout params.
                for(ButtonElement b: children) {
                    View v = createView(context, b, campaign, listener, false);
                    // A child that fails makes the whole container fail, so an unresolved
                    // placeholder deep in the tree removes everything above it.
                    if (v == null) return null;

                    // EQUAL sizing gives every child a zero width and weight 1, so a horizontal
                    // wrapper splits its width evenly. These params replace whatever margins the
                    // child set on itself, so the child's margins are applied again here.
                    if (node.childSizing.equals("EQUAL")) {
                        LinearLayout.LayoutParams vGLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                        vGLp.setMargins(
                            (int)DimenUtils.dpToPx(b.margin[3]),
                            (int)DimenUtils.dpToPx(b.margin[0]),
                            (int)DimenUtils.dpToPx(b.margin[1]),
                            (int)DimenUtils.dpToPx(b.margin[2])
                        );

                        v.setLayoutParams(vGLp);
                    }

                    children_wrapper.addView(v);
                }

                // width and height must be non-null, because the clamp helpers unbox them. A value
                // above the screen size is capped before applySize turns it into pixels.
                applySize(children_wrapper, clampWidth(context, width), clampHeight(context, height));

                // The comparison unboxes the Float, so a size of -1 in the element data makes the
                // card fill its parent as well as the wrapper.
                if (width == ViewGroup.LayoutParams.MATCH_PARENT) chwr_mlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                if (height == ViewGroup.LayoutParams.MATCH_PARENT) chwr_mlp.height = ViewGroup.LayoutParams.MATCH_PARENT;

                if (UiStyles.isHexColor(style.backgroundColor)) {
                    children_wrapper.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }

                card.setLayoutParams(chwr_mlp);
                card.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                // applyMargins skips non-LinearLayout params, so a poster container ends up with
                // no outer margins.
                applyMargins(chwr_mlp, node);

                view = card;

                card.addView(children_wrapper);

                if (style.cornerRadius != null) card.setRadius(DimenUtils.dpToPx(style.cornerRadius));
                if (style.borderWidth != null) card.setStrokeWidth((int)DimenUtils.dpToPx(style.borderWidth));
                if (UiStyles.isHexColor(style.borderColor)) card.setStrokeColor(Color.parseColor(style.borderColor));
                // Elevation is zeroed so the card casts no shadow and only the configured border
                // outlines it.
                card.setCardElevation(0);

                // The close button appears only on the campaign's own root element, which
                // createModalView passes in, and never on nested containers.
                if (campaign != null && campaign.showCloseButton && campaign.root == node) {
                    ImageView iv = new ImageView(context);
                    iv.setImageResource(R.drawable.plotline_ic_close);

                    if (UiStyles.isHexColor(campaign.closeButtonColor)) {
                        iv.setImageDrawable(UiStyles.getTintedDrawable(R.drawable.plotline_ic_close, context, Color.parseColor(campaign.closeButtonColor)));
                    }

                    iv.setAdjustViewBounds(true);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);

                    MaterialCardView btn = new MaterialCardView(context, null);
                    btn.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                    btn.setRadius(360f);

                    // The button is a square of the icon size plus padding on both sides; a 24 dp
                    // icon with 4 dp padding gives 32 dp. Content padding then insets the icon by
                    // 4 dp on every side.
                    MaterialCardView.LayoutParams btnCLp = new MaterialCardView.LayoutParams((int)DimenUtils.dpToPx(campaign.closeButtonSize + campaign.closeButtonPadding*2), (int)DimenUtils.dpToPx(campaign.closeButtonSize + campaign.closeButtonPadding*2));
                    btn.setContentPadding((int)DimenUtils.dpToPx(campaign.closeButtonPadding), (int)DimenUtils.dpToPx(campaign.closeButtonPadding), (int)DimenUtils.dpToPx(campaign.closeButtonPadding), (int)DimenUtils.dpToPx(campaign.closeButtonPadding));
                    // The card lays out like a FrameLayout, so END with no vertical gravity pins
                    // the button to the top-right corner, drawn above the wrapper that was added
                    // earlier.
                    btnCLp.gravity = Gravity.END;
                    btn.setElevation(0);

                    btn.setLayoutParams(btnCLp);
                    btn.addView(iv);
                    // The close tap goes to the campaign's action listener; the adapter listener
                    // receives the fixed code 3.
                    btn.setOnClickListener(new AdapterClickListener(listener, campaign, 3));

                    card.addView(btn);
                }

                // Only widget campaigns make a whole container tappable, and only when its action
                // has both a non-empty type and a non-empty value.
                if (campaign.campaignType.equals("WIDGET") && action != null && !action.actionType.isEmpty() && !action.actionValue.isEmpty()) {
                    card.setOnClickListener(new WidgetClickListener(1, listener, campaign, node));
                }
                break;

            case "GRID":
            case "HORIZONTALSCROLL":
                ViewGroup.MarginLayoutParams mlp;
                // Both kinds are laid out as rows of columns by createRowLayout, which returns
                // null for an empty grid or, when not scrolling, a child count that is not a
                // multiple of the column count.
                LinearLayout layout = createRowLayout(context, campaign, node, listener, style, node.type.equals("HORIZONTALSCROLL"));
                if(layout == null) return null;

                // The scrolling variant skips the card. Its left and right margins are applied
                // inside createRowLayout to the first and last columns, which is why only top and
                // bottom are set here.
                if (node.type.equals("HORIZONTALSCROLL")) {
                    HorizontalScrollView scrollable = new HorizontalScrollView(context);
                    scrollable.setHorizontalScrollBarEnabled(false);
                    LinearLayout.LayoutParams scrollLp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    scrollLp.setMargins(0, (int)DimenUtils.dpToPx(node.margin[0]), 0, (int)DimenUtils.dpToPx(node.margin[2]));

                    if (width == ViewGroup.LayoutParams.MATCH_PARENT) scrollLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    if (height == ViewGroup.LayoutParams.MATCH_PARENT) scrollLp.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    view = scrollable;

                    scrollable.setLayoutParams(scrollLp);
                    scrollable.addView(layout);

                    break;
                }

                // A non-scrolling grid is wrapped in a transparent, flat card that spans the
                // parent's width.
                MaterialCardView cardView = new MaterialCardView(context, null);
                LinearLayout.LayoutParams mcLl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                cardView.setLayoutParams(mcLl);
                cardView.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));

                view = cardView;
                mlp = mcLl;

                if (width == ViewGroup.LayoutParams.MATCH_PARENT) mlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                if (height == ViewGroup.LayoutParams.MATCH_PARENT) mlp.height = ViewGroup.LayoutParams.MATCH_PARENT;

                applyMargins(mlp, node);
                cardView.addView(layout);
                cardView.setCardElevation(0);
                break;

            case "VIDEO":
                // These params carry the element's weight and gravity into the parent row, and
                // margins and padding are added at the end of the case.
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
                llp.gravity = toGravity(node.gravity);

                // A disabled video returns null, which removes the whole enclosing tree and not
                // just the video.
                if (node.videoConfig.disabled) return null;

                // The first child, if there is one, becomes the poster overlay. It is built with
                // FrameLayout params so that its gravity can be set here.
                if (children.size() > 0) {
                    view = createView(context, children.get(0), campaign, listener, true);
                    if (view == null) return null;

                    FrameLayout.LayoutParams vlp = (FrameLayout.LayoutParams) view.getLayoutParams();
                    vlp.gravity = toGravity(children.get(0).gravity);
                }

                // On video complete, track event
                final VideoWatchedListener videoWatchedListener = new VideoWatchedListener() {
                    // Fires when playback completes. It reads the flow that the carousel currently
                    // shows and tracks the event only when both the flow id and the campaign id
                    // are non-empty.
                    @Override public void onVideoWatched(String videoUrl) {
                        String flowId = InsightsManager.getInstance().carouselState.flowId;
                        String flowName = InsightsManager.getInstance().carouselState.flowName;

                        if (flowId == null || flowId.isEmpty() || campaign.campaignId == null || campaign.campaignId.isEmpty()) return;
                        PlotlineApi.trackFlowEvent(flowId, campaign.campaignId, flowName, "videoWatched", videoUrl, null, false);
                    }
                };

                // The container keeps references to the element, the campaign and the poster
                // overlay, and the player and icons are assigned below. Click and info listeners
                // later receive the container itself.
                VideoContainer view2 = new VideoContainer(context);
                view2.verticalOffset = 0;
                view2.element = node;
                view2.overlayView = view;
                view2.config = campaign;
                FrameLayout.LayoutParams mlp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mlp2.gravity = Gravity.CENTER;

                int size = (int)DimenUtils.dpToPx(40);

                // Vertical offset that centres the video on the screen
                if (node.videoConfig.videoHeight != 0) {
                    int vh = node.videoConfig.videoHeight;
                    int vw = node.videoConfig.videoWidth;
                    int sw = Resources.getSystem().getDisplayMetrics().widthPixels;
                    int sh = DimenUtils.getDisplayHeight();

                    // Centres the video by height once it is scaled to the screen width. With a
                    // 1080 x 2000 px screen and a 1080 x 1920 video, the scaled height is
                    // 1080*1920/1080 = 1920 and the offset is (2000-1920)/2 = 40 px. videoWidth
                    // must be non-zero whenever videoHeight is.
                    view2.verticalOffset = (sh - sw * vh / vw) / 2;
                }

                (view2).playButton = DimenUtils.createIcon(
                    context, node.videoConfig.playIconUrl, size, Gravity.CENTER, 0, 0, 0, 0
                );

                // createIcon may return null, for example when there is no icon URL, so every icon
                // use below is guarded.
                if((view2).playButton != null) {
                    view2.playButton.setOnClickListener(new PauseClickListener((view2), 12));
                }

                (view2).pauseButton = DimenUtils.createIcon(
                    context, node.videoConfig.pauseIconUrl, size, Gravity.CENTER, 0, 0, 0, 0
                );

                if((view2).pauseButton != null) {
                    // Pause starts hidden, while play stays visible until autoplay or the layout
                    // step below decides otherwise.
                    view2.pauseButton.setVisibility(View.GONE);
                    view2.pauseButton.setOnClickListener(new PauseClickListener((view2), 7));
                }

                // Minimize and maximize icons default to 40 dp, like the other icons; only
                // picture-in-picture campaigns use the configured minimizeIconSize.
                int minimizeSize = size;
                if (campaign.campaignType.equals("PIPVIDEO")) {
                    minimizeSize = (int)DimenUtils.dpToPx(node.videoConfig.minimizeIconSize);
                }

                (view2).minimizeButton = DimenUtils.createIcon(
                    context, node.videoConfig.minimizeIconUrl, minimizeSize, Gravity.BOTTOM | Gravity.RIGHT, 0, (int)DimenUtils.dpToPx(node.videoConfig.iconMargin), (int)DimenUtils.dpToPx(node.videoConfig.iconMargin), 0
                );

                if((view2).minimizeButton != null) {
                    // Both window-size icons start INVISIBLE rather than GONE, so they keep their
                    // place in the layout until a listener shows them.
                    view2.minimizeButton.setVisibility(View.INVISIBLE);
                    view2.minimizeButton.setOnClickListener(new MinimizeClickListener((view2), 11));
                }

                (view2).maximizeButton = DimenUtils.createIcon(
                    context, node.videoConfig.maximizeIconUrl, minimizeSize, Gravity.BOTTOM | Gravity.RIGHT, 0, (int)DimenUtils.dpToPx(node.videoConfig.iconMargin), (int)DimenUtils.dpToPx(node.videoConfig.iconMargin), 0
                );

                if((view2).maximizeButton != null) {
                    view2.maximizeButton.setVisibility(View.INVISIBLE);
                    view2.maximizeButton.setOnClickListener(new DispatchingClickListener((view2), 4));
                }

                // The player is treated as fullscreen only when both width and height are -1 in
                // the element data.
                Boolean fullscreen = width == ViewGroup.LayoutParams.MATCH_PARENT && height == ViewGroup.LayoutParams.MATCH_PARENT;
                Boolean isPip = campaign.campaignType.equals("PIPVIDEO");
                (view2).player = new VideoTextureView(context, fullscreen, isPip, videoWatchedListener);
                (view2).player.setHeightVideo(node.videoConfig.videoHeight);
                (view2).player.setWidthVideo(node.videoConfig.videoWidth);

                // content holds the video's location; the player loads a locally cached file path
                // for it, and the URI is set only when content is non-null.
                String url = DimenUtils.getCachedFilePath(context, txt);
                (view2).player.setLayoutParams(mlp2);

                if (txt != null) {
                    (view2).player.setVideoURI(Uri.fromFile(new File(url)));
                }

                view2.player.setClipToOutline(true);

                // Autoplay starts the player at once and hides the play icon; otherwise the play
                // icon stays visible as the way to start.
                if (node.videoConfig.autoPlay) {
                    (view2).player.play();
                    if ((view2).playButton != null) (view2).playButton.setVisibility(View.GONE);
                } else {
                    if ((view2).playButton != null) (view2).playButton.setVisibility(View.VISIBLE);
                }

                // The player is added first so that the poster and icons added after it draw on
                // top of it.
                view2.addView((view2).player);

                // With controls hidden, the poster is added invisible, and picture-in-picture
                // campaigns still get both window-size icons. Without PIP, the minimize and
                // maximize icons are never attached.
                if (node.videoConfig.hideControls) {
                    if (view != null) view2.addView(view);
                    if (view != null) view.setVisibility(View.INVISIBLE);
                    if ((view2).minimizeButton != null && (view2).maximizeButton != null && campaign.campaignType.equals("PIPVIDEO")) {
                        view2.addView((view2).minimizeButton);
                        view2.addView((view2).maximizeButton);
                    }
                } else {
                    // Play and pause are attached as a pair: if either icon could not be created,
                    // neither is added. The same holds for minimize and maximize.
                    if ((view2).playButton != null && (view2).pauseButton != null) {
                        view2.addView((view2).playButton);
                        view2.addView((view2).pauseButton);
                    }
                    if ((view2).minimizeButton != null && (view2).maximizeButton != null) {
                        view2.addView((view2).minimizeButton);
                        view2.addView((view2).maximizeButton);
                    }

                    // With controls visible, tapping anywhere on the container goes to the
                    // dispatcher; the poster is not attached in this branch and is reachable only
                    // as overlayView.
                    view2.setOnClickListener(new ButtonClickDispatcher((view2), 11));
                }

                // Player info events are routed back to the container, which holds the icons and
                // overlay those events may need to update.
                view2.player.setOnInfoListener(new PlayerInfoListener((view2)));

                view2.setLayoutParams(llp);
                // Margins and padding are applied before the size so that applySize edits the same
                // params object that was just attached.
                applyMarginsAndPadding(view2, llp, node);
                applySize(view2, clampWidth(context, width), clampHeight(context, height));

                view = view2;
                break;

            case "CAROUSEL":
                // Every child becomes one page and is built before the pager exists; a single
                // failed page removes the whole carousel.
                final ArrayList<View> pages = new ArrayList<>();

                for (int i = 0; i < children.size(); ++i) {
                    View v = createView(context, children.get(i), campaign, listener, false);
                    if(v == null) return null;
                    pages.add(v);
                }

                CarouselLayout carouselCtr = new CarouselLayout(context);
                // The page count is first reset and then set to the child count, which the
                // indicator block below relies on.
                carouselCtr.pageCount = 0;
                carouselCtr.isDragging = false;
                CarouselStyle carouselStyle = node.carouselStyle;
                carouselCtr.style = carouselStyle;
                carouselCtr.pageCount = children.size();
                carouselCtr.setGravity(android.view.Gravity.CENTER);

                final ViewPager2 viewPager2 = new ViewPager2(context);
                carouselCtr.viewPager = viewPager2;
                viewPager2.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The fixed id lets the indicator row be placed BELOW the pager through a
                // RelativeLayout rule.
                viewPager2.setId(1001);

                CarouselAdapter carouselAdapter = new CarouselAdapter();
                carouselAdapter.pages = pages;

                viewPager2.setAdapter(carouselAdapter);
                // The pager opens on the configured start page; startIndex also decides which
                // indicator is drawn as active.
                viewPager2.setCurrentItem(carouselStyle.startIndex, true);
                viewPager2.registerOnPageChangeCallback(new CarouselPageListener(carouselCtr, context));
                carouselCtr.addView(viewPager2);

                // Indicators are built only when they are enabled, there is at least one page, and
                // the start page exists; a startIndex of 3 with 3 pages skips them.
                if (carouselStyle.showIndicators && carouselCtr.pageCount != 0 && context != null && carouselStyle.startIndex < carouselCtr.pageCount) {
                    carouselCtr.indicatorContainer = new LinearLayout(context);

                    RelativeLayout.LayoutParams llp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    llp2.addRule(RelativeLayout.CENTER_HORIZONTAL);

                    // Indicators sit below the pager unless the carousel fills the screen height
                    if (height != ViewGroup.LayoutParams.MATCH_PARENT && height < DimenUtils.getScreenHeight(context)) {
                        // A height of -1 would pass the size test, so MATCH_PARENT is excluded
                        // first. A fixed height below the screen height puts the dots under the
                        // pager.
                        llp2.addRule(RelativeLayout.BELOW, 1001);
                    } else {
                        // A full-height carousel has no room below it, so the indicator row
                        // overlays the bottom edge of the container instead.
                        llp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }

                    carouselCtr.indicatorContainer.setLayoutParams(llp2);

                    int paddingTop = (int)DimenUtils.dpToPx(carouselStyle.indicatorPaddingTop);
                    int paddingBottom = (int)DimenUtils.dpToPx(carouselStyle.indicatorPaddingBottom);
                    carouselCtr.indicatorContainer.setPadding(0, paddingTop, 0, paddingBottom);

                    carouselCtr.indicatorContainer.setGravity(Gravity.CENTER);
                    // There is one indicator per page, indexed like the pages, so
                    // CarouselPageListener and IndicatorClickListener can address the dot for a
                    // page by its index.
                    carouselCtr.indicators = new ImageView[carouselCtr.pageCount];

                    for(int i = 0; i < carouselCtr.pageCount; ++i) {
                        carouselCtr.indicators[i] = new ImageView(context);
                        carouselCtr.indicators[i].setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                        // Only the start page's dot uses the active colour and size; the page
                        // listener is left to restyle the dots when the page changes.
                        if (i == carouselStyle.startIndex) {
                            carouselCtr.styleIndicator(i, carouselStyle.activeIndicatorColor, context, carouselStyle.activeIndicatorSize);
                        } else {
                            carouselCtr.styleIndicator(i, carouselStyle.inactiveIndicatorColor, context, carouselStyle.inactiveIndicatorSize);
                        }

                        // Each dot's listener keeps its own page index, so tapping a dot can move
                        // the pager to that page.
                        carouselCtr.indicators[i].setOnClickListener(new IndicatorClickListener(carouselCtr, i));
                        carouselCtr.indicatorContainer.addView(carouselCtr.indicators[i]);
                    }
                    carouselCtr.addView(carouselCtr.indicatorContainer);
                }

                view = carouselCtr;
                // The carousel gets fresh weighted LinearLayout params, so it must sit in a
                // LinearLayout for its weight and margins to take effect.
                llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
                carouselCtr.setLayoutParams(llp);
                applyMarginsAndPadding(carouselCtr, llp, node);
                applySize(carouselCtr, clampWidth(context, width), clampHeight(context, height));
                break;

            case "BUTTON":
                MaterialTextView mtv = new MaterialTextView(context, null);
                // Buttons and texts share this sequence: params, size, placeholders, text style,
                // margins.
                llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
                mtv.setLayoutParams(llp);
                applySize(mtv, clampWidth(context, width), clampHeight(context, height));

                // A placeholder that has no user value and no default returns null, which removes
                // the button and every ancestor of it.
                String btntxt_1 = replaceUserPlaceholders(txt, campaign);
                if (btntxt_1 == null) return null;

                // Animated style: starts as an outlined transparent button, then fades in the fill and text colour
                if (style.animated) {
                    // The cloned style draws the button as an outline: the text and the 1 px
                    // border take the fill colour and the background is transparent. The animation
                    // below then brings the real look back.
                    TextElement button_style = style.clone();
                    button_style.textColor = style.backgroundColor;
                    button_style.backgroundColor = "#00000000";
                    button_style.borderColor = style.backgroundColor;
                    button_style.borderWidth = 1;

                    applyTextStyle(context, node, button_style, mtv, btntxt_1, false);

                    // Both colours are parsed without the isHexColor check, so an animated button
                    // must have a valid backgroundColor and textColor.
                    int startColor = Color.parseColor(style.backgroundColor);
                    int endColor   = Color.parseColor(style.textColor);

                    GradientDrawable bg;
                    // If applyTextStyle already installed a GradientDrawable (all four border
                    // fields set), it is recoloured in place, keeping its border. Otherwise a bare
                    // drawable with only the corner radius is made.
                    if (mtv.getBackground() instanceof GradientDrawable) {
                        bg = (GradientDrawable) mtv.getBackground();
                    } else {
                        bg = new GradientDrawable();
                        if (style.cornerRadius != null) bg.setCornerRadius(DimenUtils.dpToPx(style.cornerRadius));
                        mtv.setBackground(bg);
                    }

                    // The fill fades from fully transparent to the background colour while the
                    // text fades from the background colour to the text colour, both over 600 ms;
                    // the button ends filled with readable text.
                    ValueAnimator anim1 = ValueAnimator.ofArgb(Color.parseColor("#00000000"), startColor);
                    if (anim1 != null) {
                        anim1.setDuration(600);
                        anim1.addUpdateListener(al -> bg.setColor((int) al.getAnimatedValue()));
                    }

                    ValueAnimator anim2 = ValueAnimator.ofArgb(startColor, endColor);
                    if (anim2 != null) {
                        anim2.setDuration(600);
                        anim2.addUpdateListener(al -> mtv.setTextColor((int) al.getAnimatedValue()));
                    }

                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(anim1, anim2);
                    set.start();
                } else {
                    applyTextStyle(context, node, style, mtv, btntxt_1, false);
                }

                view = mtv;
                applyMarginsAndPadding(mtv, llp, node);
                // Gravity is set on params that are already attached; the row reads it on its next
                // layout pass.
                llp.gravity = toGravity(node.gravity);

                // Buttons with an action open it through the activity listener; buttons without
                // one still report the tap to the campaign listener with the fixed code 5.
                if(action != null) {
                    mtv.setOnClickListener(new ActivityClickListener(listener, campaign, node));
                } else {
                    mtv.setOnClickListener(new AdapterClickListener(listener, campaign, 5));
                }
                break;

            case "TEXT":
                MaterialTextView mtv_2 = new MaterialTextView(context, null);
                llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
                mtv_2.setLayoutParams(llp);
                applySize(mtv_2, clampWidth(context, width), clampHeight(context, height));

                // Text elements fail in the same way as buttons when a required user attribute is
                // missing, but they get no click listener.
                String btntxt_2 = replaceUserPlaceholders(txt, campaign);
                if (btntxt_2 == null) return null;

                applyTextStyle(context, node, style, mtv_2, btntxt_2, false);
                view = mtv_2;
                applyMarginsAndPadding(mtv_2, llp, node);
                break;

            case "SHAPEABLEIMAGE":
                // Corner rounding is done by the image view's shape model, not by a card, so the
                // bitmap itself is clipped.
                ShapeableImageView shapeIV = new ShapeableImageView(context, null, 0);
                llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
                llp.gravity = toGravity(node.gravity);
                shapeIV.setLayoutParams(llp);
                applyMarginsAndPadding(shapeIV, llp, node);
                applySize(shapeIV, clampWidth(context, width), clampHeight(context, height));

                if (style.cornerRadius != null) {
                    shapeIV.setShapeAppearanceModel(shapeIV.getShapeAppearanceModel().withCornerSize(DimenUtils.dpToPx(style.cornerRadius)));
                }

                if (UiStyles.isHexColor(style.backgroundColor)) {
                    shapeIV.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }

                shapeIV.setScaleType(ImageView.ScaleType.FIT_XY);

                // When one dimension is 0 it is left to wrap, and adjustViewBounds lets it follow
                // the image's aspect ratio instead of FIT_XY stretching it.
                if (width == 0 || height == 0) {
                    shapeIV.setAdjustViewBounds(true);
                }

                // content is passed to the loader as the image source; the same string is what
                // collectImageUrls returns for this element.
                DimenUtils.loadImage(context, shapeIV, txt);

                view = shapeIV;
                break;

            case "IMAGE":
                ImageView iv = new ImageView(context);
                llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
                llp.gravity = toGravity(node.gravity);

                iv.setLayoutParams(llp);
                applyMarginsAndPadding(iv, llp, node);
                applySize(iv, clampWidth(context, width), clampHeight(context, height));

                iv.setScaleType(ImageView.ScaleType.FIT_XY);

                if (width == 0 || height == 0) {
                    iv.setAdjustViewBounds(true);
                }

                if (UiStyles.isHexColor(style.backgroundColor)) {
                    iv.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }

                DimenUtils.loadImage(context, iv, txt);
                // Plain images are tappable through the campaign listener, while shapeable images
                // above are not.
                iv.setOnClickListener(new ButtonClickListener(listener, campaign, node));
                view = iv;
                break;

            case "WEBVIEW":
                PlotlineWebView webview = new PlotlineWebView(context);
                // The web view keeps the activity found from the context, so the chrome client it
                // creates can act on that activity.
                webview.activity = PlotlineTracker.findActivity(context);

                webview.getSettings().setJavaScriptEnabled(true);
                webview.getSettings().setDomStorageEnabled(true);
                // Scripts, DOM storage, autoplaying media and script-opened windows are all
                // enabled for the page.
                webview.getSettings().setMediaPlaybackRequiresUserGesture(false);

                PlotlineWebView.ChromeClient wvcc = webview.new ChromeClient();
                webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webview.setWebChromeClient(wvcc);
                // Content that contains both html tags is loaded as an inline document with no
                // base URL; anything else is treated as a URL. content must be non-null here.
                if(txt.contains("<html>") && txt.contains("</html>")) {
                    webview.loadDataWithBaseURL(null, node.content, "text/html", "UTF-8", null);
                } else {
                    webview.loadUrl(txt);
                }

                // Page scripts reach the campaign listener through an object named Plotline, which
                // passes their calls to the action handler.
                JsActionHandler actionHandler = new JsActionHandler(listener);
                PlotlineWebView.JsBridge bridge = new PlotlineWebView.JsBridge();
                bridge.handler = actionHandler;
                webview.addJavascriptInterface(bridge, "Plotline");
                // A transparent background lets the surrounding container's colour show where the
                // page draws nothing.
                webview.setBackgroundColor(Color.TRANSPARENT);

                llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
                webview.setLayoutParams(llp);
                applySize(webview, clampWidth(context, width), clampHeight(context, height));

                applyMarginsAndPadding(webview, llp, node);
                llp.gravity = toGravity(node.gravity);
                view = webview;
                break;
        }

        return view;
    }

    /**
     * Lays the children out row by row, with a fixed number of columns per row, inside a vertical
     * container. It returns null when there are no columns or no children, or when a non-scrolling
     * grid's children do not fill every row. 5 children in 2 columns gives 3 rows: a grid returns
     * null, while a scroller builds rows of 2, 2 and 1.
     */
    public static LinearLayout createRowLayout(Context context, CampaignData campaign,
        ButtonElement node, CampaignLauncher.ActionListener listener, TextElement style,
        Boolean isScrollable) {

        final LinearLayout topContainer = new LinearLayout(context);
        topContainer.setOrientation(LinearLayout.VERTICAL);
        topContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GridConfig actionConfig = node.gridConfig;
        if (actionConfig.columns > 0) {
            ArrayList<ButtonElement> nodes = node.children;
            if (!nodes.isEmpty()) {
                int nodesSize = nodes.size();
                // The row count is rounded up so that a partial last row is still created for
                // scrolling layouts.
                int rowCount = (int) Math.ceil(((double) nodesSize)
                    / ((double) actionConfig.columns));
                if (isScrollable || nodesSize % actionConfig.columns == 0) {
                    int i = 0;
                    for (int row = 0; row < rowCount; row++) {
                        LinearLayout rowLayout = new LinearLayout(context);
                        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                        rowLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        for (int column = 0; column < actionConfig.columns; column++) {
                            // i runs across all rows, so the columns of each row take consecutive
                            // children, and the slots after the last child stay empty.
                            if (i < nodesSize) {
                                ButtonElement rowNode = nodes.get(i);
                                i++;
                                View rowView = createView(context, rowNode, campaign, listener, false);
                                if (rowView == null) {
                                    return null;
                                }
                                // By default a cell fills the row's height and shares any leftover
                                // width through weight 1.
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1, 1.0f);
                                // Scrolling cells get a fixed size from the cell's first child, in
                                // dp, so each cell element in a scroller must have at least one
                                // child with its width and height set.
                                if (isScrollable) {
                                    int elementW = (int) DimenUtils.dpToPx(rowNode.children.get(0).width);
                                    int elementH = (int) DimenUtils.dpToPx(rowNode.children.get(0).height);
                                    lp = new LinearLayout.LayoutParams(elementW, elementH);
                                }

                                // The cell's first inner view, for a container the wrapper inside
                                // its card, is stretched to fill the cell, so the cell's
                                // background covers the whole cell.
                                if(rowView instanceof ViewGroup && ((ViewGroup)rowView).getChildCount() > 0) {
                                    ((ViewGroup)rowView).getChildAt(0).setLayoutParams(
                                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                }

                                int right = (int) DimenUtils.dpToPx(node.margin[1]);
                                int left = (int) DimenUtils.dpToPx(node.margin[3]);
                                // Columns are separated by columnSpacing on the left of every
                                // column except the first, so 3 columns with 8 dp spacing have two
                                // 8 dp gaps.
                                if (column == 0) {
                                    left = 0;
                                } else {
                                    left = (int) DimenUtils.dpToPx(actionConfig.columnSpacing);
                                }
                                // In a scroller, the element's own left margin goes before the
                                // first column, and its right margin after the last full column,
                                // because the scroll view itself was given only top and bottom
                                // margins.
                                if (isScrollable && column == 0) {
                                    left = (int) DimenUtils.dpToPx(node.margin[3]);
                                }
                                if (!isScrollable || column != actionConfig.columns - 1) {
                                    right = 0;
                                }
                                // Rows after the first are pushed down by rowSpacing, so rows are
                                // separated only by these gaps.
                                lp.setMargins(left, row == 0 ? 0 : (int) DimenUtils.dpToPx(actionConfig.rowSpacing), right, 0);
                                rowView.setLayoutParams(lp);
                                rowLayout.addView(rowView);

                            }
                        }
                        topContainer.addView(rowLayout);
                    }
                    // The grid element's own padding, background and size are applied to the outer
                    // container, not to each row.
                    topContainer.setPadding((int) DimenUtils.dpToPx(node.padding[3]), (int) DimenUtils.dpToPx(node.padding[0]), (int) DimenUtils.dpToPx(node.padding[1]), (int) DimenUtils.dpToPx(node.padding[2]));
                    if (UiStyles.isHexColor(style.backgroundColor)) {
                        topContainer.setBackgroundColor(Color.parseColor(style.backgroundColor));
                    }
                    applySize(topContainer,
                        clampWidth(context, node.width), clampHeight(context, node.height));

                    return topContainer;
                }
            }
        }
        // Reached for zero or negative columns, no children, or a non-scrolling child count that
        // does not divide evenly.
        return null;
    }

    /**
     * Caps a size at the screen width as reported by DimenUtils. -1 and 0 pass through unchanged,
     * and a null width throws when it is unboxed.
     */
    public static Float clampWidth(Context context, Float width) {
        float screenWidth = (float)DimenUtils.getScreenWidth(context);
        if(width > screenWidth) return screenWidth;
        return width;
    }

    /**
     * Caps a size at the screen height as reported by DimenUtils, with the same pass-through for
     * -1 and 0.
     */
    public static Float clampHeight(Context context, Float height) {
        float screenHeight = (float)DimenUtils.getScreenHeight(context);
        if(height > screenHeight) return screenHeight;
        return height;
    }

    /**
     * Positive sizes are converted from dp to pixels; -1 sets MATCH_PARENT; 0 or any other
     * negative value leaves the current params alone. The view must already have layout params.
     */
    public static void applySize(View view, float width, float height) {
        if (width > 0) {
            view.getLayoutParams().width = (int)DimenUtils.dpToPx(width);
        }

        if (height > 0) {
            view.getLayoutParams().height = (int)DimenUtils.dpToPx(height);
        }

        // -1 fails the positive check above, so this is the only place where MATCH_PARENT is set.
        if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
            view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Sets margins in left, top, right, bottom order from the element's top, right, bottom, left
     * array, but only on LinearLayout params; FrameLayout params from poster containers are left
     * untouched.
     */
    public static void applyMargins(ViewGroup.MarginLayoutParams mlp, ButtonElement node) {
        if (mlp instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams activeLP = (LinearLayout.LayoutParams)mlp;
            activeLP.setMargins((int)DimenUtils.dpToPx(node.margin[3]), (int)DimenUtils.dpToPx(node.margin[0]), (int)DimenUtils.dpToPx(node.margin[1]), (int)DimenUtils.dpToPx(node.margin[2]));
        }
    }

    /**
     * Sets the margins on the params and the padding on the view in the same index order; margin
     * {0,16,0,16} dp gives 16 dp on the left and right only.
     */
    public static void applyMarginsAndPadding(View view, LinearLayout.LayoutParams mlp, ButtonElement node) {
        mlp.setMargins((int)DimenUtils.dpToPx(node.margin[3]), (int)DimenUtils.dpToPx(node.margin[0]), (int)DimenUtils.dpToPx(node.margin[1]), (int)DimenUtils.dpToPx(node.margin[2]));
        view.setPadding((int)DimenUtils.dpToPx(node.padding[3]), (int)DimenUtils.dpToPx(node.padding[0]), (int)DimenUtils.dpToPx(node.padding[1]), (int)DimenUtils.dpToPx(node.padding[2]));
    }

    /**
     * Maps the element's gravity names to Android gravity flags. Any other name gives 0, no
     * gravity, and a null name throws because switching on a null String throws.
     */
    public static int toGravity(String gravity) {
        switch (gravity) {
            case "TOP": return Gravity.TOP;
            case "BOTTOM": return Gravity.BOTTOM;
            case "START": return Gravity.START;
            case "END": return Gravity.END;
            case "CENTER": return Gravity.CENTER;
        }

        return 0;
    }

    /**
     * Fills {{ user.key }} placeholders from the campaign's user attributes. The result is null
     * when a placeholder has neither a usable value nor a default, or when matching throws. With
     * name absent, "Hi {{ user.name | default: \"there\" }}" becomes "Hi there"; with name "A&B"
     * it becomes "Hi A&amp;B".
     */
    public static String replaceUserPlaceholders(String template, CampaignData campaign) {
        // Text with no placeholders is returned unchanged and never touches the user attributes.
        if (DimenUtils.extractPlaceholders(template).size() <= 0) return template;
        HashMap<String, String> userAttribs = campaign.userAttributes;

        try {
            // Group 1 is the attribute key, and group 3 is an optional default given either as a
            // quoted string or as a signed number such as -2.5.
            final Pattern PLACEHOLDER_PATTERN = Pattern.compile(
                "\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}"
            );

            Matcher matcher = PLACEHOLDER_PATTERN.matcher(template);
            StringBuffer result = new StringBuffer();

            while (matcher.find()) {
                // The lazy key group can stop before trailing spaces, which the pattern also
                // allows; trim makes sure the key has none.
                String key = matcher.group(1).trim();
                String defaultValue = matcher.group(3);

                // Quoted defaults lose their quotes; numeric defaults are kept as typed, so
                // "default: 10" inserts "10".
                if (defaultValue != null && defaultValue.startsWith("\"") && defaultValue.endsWith("\"")) {
                    defaultValue = defaultValue.substring(1, defaultValue.length() - 1);
                }

                // Without a default, a missing or null attribute fails the whole text rather than
                // leaving the placeholder visible.
                if (defaultValue == null && (!userAttribs.containsKey(key) || userAttribs.get(key) == null)) {
                    return null;
                }

                String attributeValue = userAttribs.get(key);
                // A present attribute wins and is HTML-encoded for the later HTML parse; a default
                // is inserted as written.
                String valueToReplace = (userAttribs.containsKey(key))
                    ? (attributeValue != null ? TextUtils.htmlEncode(attributeValue) : null)
                    : defaultValue;

                // quoteReplacement keeps any $ or backslash in the value literal instead of
                // treating it as a group reference.
                if (valueToReplace != null) {
                    matcher.appendReplacement(result, Matcher.quoteReplacement(valueToReplace));
                } else if (userAttribs.containsKey(key) && userAttribs.get(key) != null) {
                    matcher.appendReplacement(result, "");
                } else if (defaultValue != null) {
                    matcher.appendReplacement(result, Matcher.quoteReplacement(defaultValue));
                }
            }

            // appendTail copies the text after the last placeholder; without it the end of the
            // string would be lost.
            matcher.appendTail(result);
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Lists the placeholders of every text and button element in pre-order, keeping duplicates,
     * from the same content that replaceUserPlaceholders later fills.
     */
    public static ArrayList<String> collectTexts(ButtonElement root) {
        ArrayList<String> texts = new ArrayList<>();

        if (root.type.equals("TEXT") || root.type.equals("BUTTON")) {
            texts.addAll(DimenUtils.extractPlaceholders(root.content));
        }

        for(ButtonElement c: root.children) {
            texts.addAll(collectTexts(c));
        }

        return texts;
    }

    /**
     * Depth-first search that returns the first VideoContainer in child order, or null when the
     * tree has none.
     */
    public static VideoContainer findVideoContainer(View v) {
        if (v == null) {
            return null;
        }

        if (v instanceof VideoContainer) {
            return (VideoContainer) v;
        }

        // Children are searched one whole subtree at a time, so an earlier sibling's nested video
        // wins over a later sibling.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                VideoContainer child = findVideoContainer(((ViewGroup) v).getChildAt(i));

                if (child != null) {
                    return child;
                }
            }
        }

        return null;
    }

    /**
     * Applies the text style to any TextView and sets its text through the HTML styling; the style
     * list must be non-null. Every call in this file passes false for hideTillReady.
     */
    public static void applyTextStyle(Context context, ButtonElement node, TextElement style, TextView tv, String btnText, Boolean hideTillReady) {
        // The rounded bordered background is drawn only when the background colour, border width,
        // corner radius and border colour are all set; otherwise the view keeps its current
        // background.
        if (UiStyles.isHexColor(style.backgroundColor) &&  style.borderWidth != null &&
                style.cornerRadius != null && UiStyles.isHexColor(style.borderColor)) {
            int drawable_res = R.drawable.plotline_corner_radius;
            int radius_dp = style.cornerRadius;
            int bgcolor = Color.parseColor(style.backgroundColor);
            int stroke_w_dp = style.borderWidth;
            int stroke_color = Color.parseColor(style.borderColor);

            // The drawable is copied from its constant state and mutated so that the recolouring
            // below changes only this copy and not other users of the same resource. The resource
            // must be a GradientDrawable for the cast below.
            Drawable gradientDrawable = androidx.compose.animation.core.DrawableLookup.getDrawable(context, drawable_res).getConstantState().newDrawable().mutate();
            GradientDrawable gradObj = new GradientDrawable();

            int radius = (int)DimenUtils.dpToPx(radius_dp);

            if(gradientDrawable != null) {
                gradObj = (GradientDrawable)gradientDrawable;

                gradObj.setColor(bgcolor);
                gradObj.setCornerRadius(radius);
                gradObj.setStroke((int)DimenUtils.dpToPx(stroke_w_dp), stroke_color);
            }

            tv.setBackground(gradObj);
        }

        // Text size is applied in scaled pixels, so it follows the user's font scale.
        if (style.textSize != null) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSize);
        }

        if (UiStyles.isHexColor(style.textColor)) {
            tv.setTextColor(Color.parseColor(style.textColor));
        }

        if(style.letterSpacing != null) {
            tv.setLetterSpacing(style.letterSpacing);
        }

        // All-caps is turned off so that the text keeps the case it was written in.
        tv.setAllCaps(false);
        tv.setGravity(toGravity(node.gravity));
        // Text and styles are set before any custom font loads, so the text shows in the default
        // font until the callback applies the loaded typeface.
        tv.setText(toStyledHtml(btnText, style.styles));

        TextStyleReader customFontStyle = new TextStyleReader(style);
        // Custom fonts load asynchronously through FontLoader, and the callback keeps the TextView
        // so it can apply the typeface when it arrives.
        if(customFontStyle.hasCustomFont()) {
            if(hideTillReady) {
                tv.setVisibility(View.INVISIBLE);
            }

            TypefaceCallback closureCallback = new TypefaceCallback(tv, 18);
            FontLoader.loadTypeface(context, customFontStyle, closureCallback);
        }
    }

    /**
     * Gathers the styles that use a custom font, in pre-order, so the fonts can be listed for the
     * whole tree.
     */
    public static ArrayList<TextStyleReader> collectStyles(ButtonElement root) {
        ArrayList<TextStyleReader> styles = new ArrayList<>();

        // An element without a style is skipped together with its children
        TextElement style = root.style;
        // A null style returns early, before the children loop, so descendants of an unstyled
        // element are never visited.
        if (style == null) return styles;

        TextStyleReader ts = new TextStyleReader(style);

        if (ts.hasCustomFont()) {
            styles.add(ts);
        }

        for(ButtonElement c: root.children) {
            styles.addAll(collectStyles(c));
        }

        return styles;
    }

    /**
     * Collects every image location in the tree, in pre-order and with duplicates, from image
     * contents and from each video's icons, thumbnail and placeholder.
     */
    public static ArrayList<String> collectImageUrls(ButtonElement root) {
        ArrayList<String> imgUrls = new ArrayList<>();

        // Image content is added as it is, even when it is empty or null.
        if (root.type.equals("IMAGE") || root.type.equals("SHAPEABLEIMAGE")) {
            imgUrls.add(root.content);
        }

        // Icon URLs are added only when non-empty; thumbnailUrl and placeholderUrl are checked
        // only for emptiness, so they must be non-null whenever videoConfig exists.
        if (root.type.equals("VIDEO")) {
            TextElement s = root.videoConfig;

            if (s != null) {
                if (s.pauseIconUrl != null && !s.pauseIconUrl.isEmpty())
                    imgUrls.add(s.pauseIconUrl);
                if (s.playIconUrl != null && !s.playIconUrl.isEmpty())
                    imgUrls.add(s.playIconUrl);
                if (s.maximizeIconUrl != null && !s.maximizeIconUrl.isEmpty())
                    imgUrls.add(s.maximizeIconUrl);
                if (s.minimizeIconUrl != null && !s.minimizeIconUrl.isEmpty())
                    imgUrls.add(s.minimizeIconUrl);

                if (!s.thumbnailUrl.isEmpty())
                    imgUrls.add(s.thumbnailUrl);
                if (!s.placeholderUrl.isEmpty())
                    imgUrls.add(s.placeholderUrl);
            }
        }

        for(ButtonElement c: root.children) {
            imgUrls.addAll(collectImageUrls(c));
        }

        return imgUrls;
    }

    /**
     * Returns the VIDEO elements themselves, in pre-order, so callers have both the content and
     * the config of each video.
     */
    public static ArrayList<ButtonElement> collectVideoNodes(ButtonElement root) {
        ArrayList<ButtonElement> videoUrls = new ArrayList<>();

        // Only videos that have both a config and content are returned.
        if (root.type.equals("VIDEO") && root.videoConfig != null && root.content != null) {
            videoUrls.add(root);
        }

        for(ButtonElement c: root.children) {
            videoUrls.addAll(collectVideoNodes(c));
        }

        return videoUrls;
    }
}
