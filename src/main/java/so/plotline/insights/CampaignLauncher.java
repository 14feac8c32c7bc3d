/*
 * Builds in-app campaign windows from a CampaignData tree, wraps each in a DialogHandle and passes
 * that handle to the caller's callback. It also finds a named view on a named screen and keeps a
 * floating capture button on screen. showCampaign switches on the campaign type. The FLOATER,
 * MODAL, BOTTOMSHEET and PIPVIDEO branches each build their own dialog and return. Both full-page
 * types fall through to shared code after the switch. Each of these paths sizes, positions and
 * styles the window from the root element's margins, alignment and style, then adds child views
 * produced by PlotlineViewBuilder. The callback receives nulls when a branch cannot build its
 * dialog. The handle is only handed over and never shown here. The floating button is driven by
 * addWindowFocusListener, which shows it once and then again on every window focus change while
 * InsightsManager is enabled. The static focusListener and instance fields are shared across all
 * callers.
 */
package so.plotline.insights;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.e0_2;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.f0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.plotline.dialog.ModalSheetDialog;

import carbon.widget.DismissOrRetryListener;

import app.clicks2.ClickHandler;

import app.dialogs2.AppointmentClickListener;

import insights.feedback.FloatingButtonDialog;

import app.fonts.PlotlineViewUtils;
import app.fonts.UiStyles;

import fullpage.FullPageCancelListener;
import fullpage.FullPageDialog;

import app.ui.handlers.ActionClickListener;
import app.ui.handlers.NavigationClickListener;

import java.util.Iterator;
import java.util.Objects;

import app.requestmoney.listeners.ViewClickRouter;

import modal.DialogCancelListener;
import modal.ViewBoundsTracker;

import model.ButtonAction;
import model.ButtonElement;
import model.CampaignData;
import model.ImageSettings;
import model.TextElement;

import survey.view.SurveyQuestionView;

import app.insights.DelayedRunnableTask;

import app.ui.ActionDispatchListener;

import app.video.DimenUtils;
import video.DismissListener;
import app.video.DraggableDialog;
import video.GestureListener;
import app.video.ScreenManager;
import app.video.PlotlineViewBuilder;
import app.video.SlideContext;
import app.video.TapGestureListener;
import app.video.VideoState;
import app.video.VisibilityToggle;

public final class CampaignLauncher {
    /**
     * Holds the listener registered by the latest addWindowFocusListener call and is replaced on
     * each call. While it is still null, that method shows the floating button at once instead of
     * waiting for a focus change.
     */
    public static ViewTreeObserver.OnWindowFocusChangeListener focusListener;
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    public static CampaignLauncher instance;
    /**
     * Per-instance state. getInstance starts all four of these fields at null, and nothing in the
     * shown methods reads or writes them afterwards.
     */
    public CampaignData campaign;
    public DialogHandle dialog;
    public DelayedRunnableTask handler;
    public RectF bounds = null;

    /**
     * Receives campaign actions. Every handle built in showCampaign calls it with the given
     * action, null text, link, data and source, notify set to true, and the caller's dismiss flag.
     */
    public interface ActionListener {
        void handleAction(String action, String text, String link, String data, boolean notify, boolean dismiss, String source);
    }

    /**
     * Although this is an interface, showCampaign casts every callback it uses to AlertPresenter.
     * Any other implementation fails with a ClassCastException once a dialog has been built or has
     * failed to build.
     */
    public interface Callback {
        void showAlert(DialogHandle dialog, VideoState audio, SlideContext vibration);
    }

    /**
     * Declares no methods.
     */
    public interface Token {
    }

    /**
     * campaignData must be non-null, because switching on a null type string throws a
     * NullPointerException. An unrecognised type returns without calling the callback at all.
     * videoState and slideContext are never read here and are only passed through to showAlert.
     * Every other path ends in exactly one showAlert call.
     */
    public static void showCampaign(final CampaignData campaignData, final Activity activity, final ActionListener actionListener, final Callback callback, final VideoState videoState, final SlideContext slideContext) {
        switch (campaignData.type) {
            // Both full-page types leave the switch and continue at the shared full-page code
            // after it, where the type is checked again to pick the content builder.
            case "FULLPAGECONTENT":
            case "FULLPAGEMODAL":
                break;
            case "FLOATER":
                VisibilityToggle floater = null;
                // A floater is only built when the activity is present, the campaign and root are
                // enabled, the first two children are both IMAGE elements and the first image has
                // a non-zero width or height. If any of these fails, floater stays null and the
                // callback gets nulls.
                if (activity != null && campaignData.active && campaignData.root.enabled && campaignData.root.children.size() >= 2 && campaignData.root.children.get(0).type.equals("IMAGE") && campaignData.root.children.get(1).type.equals("IMAGE") && (campaignData.root.children.get(0).width.floatValue() != 0.0f || campaignData.root.children.get(0).height.floatValue() != 0.0f)) {
                    floater = new VisibilityToggle(activity, R.style.plotline_pip_transparent);
                    floater.state = VisibilityToggle.State.FULLY_VISIBLE;
                    floater.rightAligned = true;
                    floater.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The not-focusable flag keeps key input and focus with the activity window
                    // underneath while the floater is on screen.
                    floater.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    floater.element = campaignData.root;
                    floater.campaign = campaignData;
                    int screenHeight = DimenUtils.getScreenHeight();
                    int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                    floater.screenWidth = screenWidth;
                    // Margins are indexed as top, right, bottom, left and converted from dp to
                    // pixels. Only the start or end margin matching the chosen side is counted in
                    // the window width below.
                    int marginTop = (int) DimenUtils.dpToPx(campaignData.root.margin[0]);
                    int marginRight = (int) DimenUtils.dpToPx(campaignData.root.margin[1]);
                    int marginBottom = (int) DimenUtils.dpToPx(campaignData.root.margin[2]);
                    int marginLeft = (int) DimenUtils.dpToPx(campaignData.root.margin[3]);
                    int imageMarginRight = (int) DimenUtils.dpToPx(floater.element.children.get(0).margin[1]);
                    int imageMarginLeft = (int) DimenUtils.dpToPx(floater.element.children.get(0).margin[3]);
                    int imageHeight = (int) DimenUtils.dpToPx(floater.element.children.get(0).height);
                    // The window width is the image plus its own side margins plus the root margin
                    // on one side only. For example, marginLeft 48, image 300 and image margins 0
                    // give startWidth 348.
                    int startWidth = marginLeft + ((int) DimenUtils.dpToPx(floater.element.children.get(0).width)) + imageMarginLeft + imageMarginRight;
                    int endWidth = ((int) DimenUtils.dpToPx(floater.element.children.get(0).width)) + marginRight + imageMarginLeft + imageMarginRight;
                    // These offsets are measured from the screen centre. With screenWidth 1080 and
                    // startWidth 348, startOffsetX is -(732)/2 = -366, so a 348 px window centred
                    // at 540-366 = 174 spans 0 to 348. endOffsetX mirrors this to the right edge.
                    floater.startOffsetX = (-(screenWidth - startWidth)) / 2;
                    floater.endOffsetX = (screenWidth - endWidth) / 2;
                    floater.actionListener = actionListener;
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(Color.TRANSPARENT);
                    floater.getWindow().setBackgroundDrawable(gradientDrawable);
                    WindowManager.LayoutParams attributes = floater.getWindow().getAttributes();
                    attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    floater.getWindow().setAttributes(attributes);
                    floater.container = new FrameLayout(floater.getContext());
                    floater.container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    WindowManager.LayoutParams positionAttributes = floater.getWindow().getAttributes();
                    positionAttributes.gravity = Gravity.NO_GRAVITY;
                    int windowWidth;
                    // Only the exact string START selects the left side, and every other value,
                    // including END, selects the right. A null alignment throws here.
                    if (campaignData.root.horizontalAlignment.equals("START")) {
                        positionAttributes.x = floater.startOffsetX;
                        floater.rightAligned = false;
                        floater.getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation_left_to_right;
                        windowWidth = startWidth;
                    } else {
                        positionAttributes.x = floater.endOffsetX;
                        floater.rightAligned = true;
                        floater.getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation_right_to_left;
                        windowWidth = endWidth;
                    }
                    // With screenHeight 2000, imageHeight 300 and marginBottom 48, y is 850-48 =
                    // 802, placing the window's bottom edge at 2000-48. Any value other than
                    // BOTTOM is treated as top: -850 plus marginTop.
                    if (campaignData.root.verticalAlignment.equals("BOTTOM")) {
                        positionAttributes.y = ((screenHeight - imageHeight) / 2) - marginBottom;
                    } else {
                        positionAttributes.y = (-(screenHeight - imageHeight)) / 2;
                        positionAttributes.y += marginTop;
                    }
                    floater.getWindow().setAttributes(positionAttributes);
                    // The window is exactly as tall as the image and as wide as the side-specific
                    // width computed above, so the root margin lies inside the window.
                    floater.getWindow().setLayout(windowWidth, imageHeight);
                    if (floater.element.children.size() >= 2) {
                        // The first image receives the floater as its touch listener. If it cannot
                        // be built, no content view is set, but the floater is still handed to the
                        // callback.
                        final View imageView = PlotlineViewBuilder.createView(floater.getContext(), floater.element.children.get(0), campaignData, actionListener, false);
                        if (imageView != null) {
                            imageView.setOnTouchListener(floater);
                            floater.container.addView(imageView);
                            // The second child is added after the first, so the FrameLayout draws
                            // it on top of the first image.
                            floater.secondaryView = PlotlineViewBuilder.createView(floater.getContext(), floater.element.children.get(1), campaignData, actionListener, false);
                            floater.container.addView(floater.secondaryView);
                            ImageSettings closeIcon = floater.element.closeIcon;
                            // The close icon sits at the top end corner and is added last, so it
                            // stays above both images.
                            if (closeIcon.visible) {
                                ImageView closeView = new ImageView(floater.getContext());
                                DimenUtils.loadImage(floater.getContext(), closeView, closeIcon.imageUrl);
                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) DimenUtils.dpToPx(closeIcon.width), (int) DimenUtils.dpToPx(closeIcon.height));
                                layoutParams.gravity = Gravity.TOP | Gravity.END;
                                closeView.setLayoutParams(layoutParams);
                                floater.container.addView(closeView);
                                closeView.setOnClickListener(new DismissOrRetryListener(floater, 7));
                            }
                            // The content view is set only after every child has been added.
                            // positionViews runs after that, once the views are attached.
                            floater.setContentView(floater.container);
                            floater.secondaryView.setOnClickListener(new ViewClickRouter(floater, 9));
                            floater.positionViews();
                        }
                    }
                    // The gesture detector is created even when the image view could not be built.
                    floater.gestureDetector = new GestureDetector(floater.getContext(), new TapGestureListener(floater));
                }
                // A null handle tells the presenter that there is nothing to show.
                if (floater == null) {
                    ((AlertPresenter) callback).showAlert(null, null, null);
                    return;
                }
                final VisibilityToggle floaterDialog = floater;
                ((AlertPresenter) callback).showAlert(new DialogHandle() {
                    @Override
                    public final boolean isShowing() {
                        return floaterDialog.isShowing();
                    }

                    @Override
                    public final void show() {
                        floaterDialog.show();
                    }

                    @Override
                    public final void dismiss() {
                        try {
                            floaterDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void performAction(String action, boolean immediate, boolean dismiss) {
                        if (actionListener != null) {
                            actionListener.handleAction(action, null, null, null, true, dismiss, null);
                        }
                    }
                }, videoState, slideContext);
                return;
            case "MODAL":
                // The layout is inflated and set as content first, so that ll_dialog_layout can be
                // found below.
                ViewBoundsTracker modalDialog = new ViewBoundsTracker(activity, R.style.plotline_dialog_transparent);
                modalDialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.plotline_dialog_layout, (ViewGroup) null));
                modalDialog.setOnCancelListener(new DialogCancelListener(modalDialog));
                modalDialog.campaign = campaignData;
                modalDialog.actionListener = actionListener;
                View modalView = PlotlineViewBuilder.createModalView(activity, campaignData, actionListener);
                // When no view can be built from the campaign, the dialog is dropped and the
                // callback receives nulls.
                if (modalView == null) {
                    modalDialog = null;
                } else {
                    LinearLayout modalLayout = modalDialog.findViewById(R.id.ll_dialog_layout);
                    if (modalDialog.campaign != null) {
                        // A valid hex background is applied first. A non-zero corner radius then
                        // replaces it with a ShapeDrawable painted in the same colour.
                        if (UiStyles.isHexColor(modalDialog.campaign.root.style.backgroundColor)) {
                            modalLayout.setBackgroundColor(Color.parseColor(modalDialog.campaign.root.style.backgroundColor));
                        }
                        if (modalDialog.campaign.root.style.cornerRadius.intValue() != 0) {
                            float radius = DimenUtils.dpToPx(modalDialog.campaign.root.style.cornerRadius.intValue());
                            // RoundRectShape takes an x/y radius pair for each corner, in the
                            // order top-left, top-right, bottom-right, bottom-left. The modal
                            // rounds all four corners. For example, a cornerRadius of 12 dp
                            // becomes 36 px for every value at a density of 3.
                            float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
                            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
                            shapeDrawable.getPaint().setColor(Color.parseColor(modalDialog.campaign.root.style.backgroundColor));
                            modalLayout.setBackground(shapeDrawable);
                        }
                        modalLayout.addView(modalView);
                        // The runnable is posted to the WebView rather than run directly, so it
                        // executes later on the UI thread, after the current layout work.
                        modalDialog.webView = ViewBoundsTracker.findWebView(modalView);
                        WebView webView = modalDialog.webView;
                        if (webView != null) {
                            webView.post(new f0_2(modalDialog, 11));
                        }
                    } else {
                        try {
                            modalDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (modalDialog == null) {
                    ((AlertPresenter) callback).showAlert(null, null, null);
                    return;
                }
                final ViewBoundsTracker shownModalDialog = modalDialog;
                ((AlertPresenter) callback).showAlert(new DialogHandle() {
                    @Override
                    public final boolean isShowing() {
                        // Reports false instead of throwing when there is no dialog.
                        return shownModalDialog != null && shownModalDialog.isShowing();
                    }

                    @Override
                    public final void show() {
                        try {
                            shownModalDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void dismiss() {
                        try {
                            shownModalDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void performAction(String action, boolean immediate, boolean dismiss) {
                        if (actionListener != null) {
                            actionListener.handleAction(action, null, null, null, true, dismiss, null);
                        }
                    }
                }, videoState, slideContext);
                return;
            case "BOTTOMSHEET":
                // The bottom sheet stores the action listener as its cancel callback. The rest of
                // the build mirrors the modal branch.
                ModalSheetDialog sheetDialog = new ModalSheetDialog(activity);
                sheetDialog.campaign = campaignData;
                sheetDialog.cancelCallback = actionListener;
                View sheetView = PlotlineViewBuilder.createModalView(activity, campaignData, actionListener);
                if (sheetView == null) {
                    sheetDialog = null;
                } else {
                    LinearLayout sheetLayout = sheetDialog.findViewById(R.id.ll_dialog_layout);
                    if (sheetDialog.campaign != null) {
                        if (UiStyles.isHexColor(sheetDialog.campaign.root.style.backgroundColor)) {
                            sheetLayout.setBackgroundColor(Color.parseColor(sheetDialog.campaign.root.style.backgroundColor));
                        }
                        if (sheetDialog.campaign.root.style.cornerRadius.intValue() != 0) {
                            float sheetRadius = DimenUtils.dpToPx(sheetDialog.campaign.root.style.cornerRadius.intValue());
                            // Only the first four values are non-zero, so only the top-left and
                            // top-right corners of the sheet are rounded, and its bottom edge
                            // stays square.
                            float[] sheetRadii = {sheetRadius, sheetRadius, sheetRadius, sheetRadius, 0.0f, 0.0f, 0.0f, 0.0f};
                            ShapeDrawable sheetDrawable = new ShapeDrawable(new RoundRectShape(sheetRadii, null, null));
                            sheetDrawable.getPaint().setColor(Color.parseColor(sheetDialog.campaign.root.style.backgroundColor));
                            sheetLayout.setBackground(sheetDrawable);
                        }
                        sheetLayout.addView(sheetView);
                        try {
                            // The sheet opens fully expanded instead of half-open. A failure here
                            // or in the landscape cap is printed and swallowed, and the sheet is
                            // still handed to the callback.
                            sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                            // landscape: limit the sheet to the campaign's height
                            if (sheetDialog.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                // For example, a maxHeight of 400 dp becomes dpToPx(400) pixels as
                                // the sheet's height limit in landscape.
                                int sheetHeight = (int) DimenUtils.dpToPx(sheetDialog.campaign.root.maxHeight.intValue());
                                sheetDialog.getBehavior().setMaxHeight(sheetHeight);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            sheetDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (sheetDialog == null) {
                    ((AlertPresenter) callback).showAlert(null, null, null);
                    return;
                }
                final ModalSheetDialog shownSheetDialog = sheetDialog;
                ((AlertPresenter) callback).showAlert(new DialogHandle() {
                    @Override
                    public final boolean isShowing() {
                        return shownSheetDialog != null && shownSheetDialog.isShowing();
                    }

                    @Override
                    public final void show() {
                        shownSheetDialog.show();
                    }

                    @Override
                    public final void dismiss() {
                        try {
                            shownSheetDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void performAction(String action, boolean immediate, boolean dismiss) {
                        if (actionListener != null) {
                            actionListener.handleAction(action, null, null, null, true, dismiss, null);
                        }
                    }
                }, videoState, slideContext);
                return;
            case "PIPVIDEO":
                DraggableDialog pipDialog;
                // With no video in the root element there is no PIP dialog, and the callback
                // receives nulls.
                if (!DraggableDialog.hasVideo(campaignData.root)) {
                    pipDialog = null;
                } else {
                    pipDialog = new DraggableDialog(activity, R.style.plotline_pip_transparent);
                    pipDialog.fullWidth = 300.0f;
                    pipDialog.fullHeight = 300.0f;
                    pipDialog.expanded = Boolean.FALSE;
                    pipDialog.videoOffsetX = 0;
                    pipDialog.scale = 1.0f;
                    pipDialog.video = new TextElement();
                    pipDialog.muted = true;
                    pipDialog.cfg = null;
                    pipDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    pipDialog.listener = actionListener;
                    pipDialog.config = campaignData;
                    pipDialog.screenHeight = DimenUtils.getScreenHeight();
                    pipDialog.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                    pipDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    if (campaignData.root.children.size() > 0) {
                        ButtonAction buttonAction = campaignData.root.children.get(0).action;
                        pipDialog.cfg = buttonAction;
                        // muted becomes false only when the first child's action has both a
                        // non-empty primaryValue and a non-empty secondaryValue. A root with no
                        // children keeps muted true and cfg null.
                        if (!buttonAction.primaryValue.isEmpty() && !buttonAction.secondaryValue.isEmpty()) {
                            pipDialog.muted = false;
                        }
                    }
                    pipDialog.cornerRadius = campaignData.root.style.cornerRadius;
                    campaignData.root.style.cornerRadius = 0;
                    pipDialog.topMargin = (int) DimenUtils.dpToPx(campaignData.root.margin[0]);
                    pipDialog.rightMargin = (int) DimenUtils.dpToPx(campaignData.root.margin[1]);
                    pipDialog.bottomMargin = (int) DimenUtils.dpToPx(campaignData.root.margin[2]);
                    pipDialog.leftMargin = (int) DimenUtils.dpToPx(campaignData.root.margin[3]);
                    float[] rootMargins = campaignData.root.margin;
                    // rootMargins is the root's own array, so these writes zero the campaign's
                    // margins after they have been copied into the dialog fields above.
                    rootMargins[0] = 0.0f;
                    rootMargins[1] = 0.0f;
                    rootMargins[2] = 0.0f;
                    rootMargins[3] = 0.0f;
                    pipDialog.setOnCancelListener(new DismissListener(actionListener, campaignData));
                    pipDialog.fitVideoSize(campaignData.root);
                    FrameLayout pipContainer = new FrameLayout(activity);
                    pipDialog.container = pipContainer;
                    pipContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    pipDialog.getWindow().setLayout((int) pipDialog.fullWidth, (int) pipDialog.fullHeight);
                    pipDialog.background = new GradientDrawable();
                    pipDialog.background.setColor(Color.TRANSPARENT);
                    int iconSize = (int) DimenUtils.dpToPx(pipDialog.video.iconSize);
                    pipDialog.padLeft = iconSize;
                    int toggleIconSize = (int) DimenUtils.dpToPx(pipDialog.video.toggleIconSize);
                    pipDialog.padRight = toggleIconSize;
                    int iconPadding = (int) DimenUtils.dpToPx(pipDialog.video.iconPadding);
                    pipDialog.padTop = iconPadding;
                    ImageView iconOn = DimenUtils.createIcon(activity, pipDialog.video.iconOnUrl, iconSize, 53, iconPadding, iconPadding, 0, 0);
                    pipDialog.iconOn = iconOn;
                    // The second icon's start padding is shifted by videoOffsetX, which is still 0
                    // at this point.
                    ImageView iconOff = DimenUtils.createIcon(activity, pipDialog.video.iconOffUrl, toggleIconSize, 53, iconPadding + pipDialog.videoOffsetX, iconPadding, 0, 0);
                    pipDialog.iconOff = iconOff;
                    ImageView closeIconView = DimenUtils.createIcon(activity, pipDialog.video.closeIconUrl, iconSize, 51, iconPadding, 0, 0, iconPadding);
                    pipDialog.thumbnail = closeIconView;
                    View pipContent = PlotlineViewBuilder.createModalView(activity, campaignData, actionListener);
                    pipDialog.contentView = pipContent;
                    pipDialog.progressView = PlotlineViewBuilder.findVideoContainer(pipContent);
                    // When the content cannot be built, no icons, content view, animation or
                    // gesture detector are set, but the dialog is still handed to the callback.
                    if (pipContent != null) {
                        pipContainer.addView(pipContent);
                        // The two toggle icons are added only while muted is still true, which
                        // means when the first child's action lacks one of its two values or the
                        // root has no children.
                        boolean showToggles = pipDialog.muted;
                        if (iconOn != null && showToggles) {
                            pipContainer.addView(iconOn);
                            iconOn.setOnClickListener(new ActionDispatchListener(pipDialog, 10));
                        }
                        if (iconOff != null && showToggles) {
                            pipContainer.addView(iconOff);
                            iconOff.setOnClickListener(new ActionClickListener(pipDialog, 12));
                        }
                        if (closeIconView != null) {
                            pipContainer.addView(closeIconView);
                            // The close icon's click goes to the action listener together with the
                            // campaign, not to the dialog itself.
                            closeIconView.setOnClickListener(new AppointmentClickListener(actionListener, campaignData, 2));
                        }
                        pipDialog.getWindow().setElevation(10.0f);
                        pipDialog.setContentView(pipContainer);
                        // applyLayout runs after setContentView, so it works on views that are
                        // already attached to the window.
                        pipDialog.applyLayout();
                        // As with the floater, only START animates from the left, and any other
                        // alignment animates from the right.
                        if (campaignData.root.horizontalAlignment.equals("START")) {
                            pipDialog.getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation_left_to_right;
                        } else {
                            pipDialog.getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation_right_to_left;
                        }
                        // The gesture detector gets the action listener and the campaign as well
                        // as the dialog.
                        pipDialog.gestureDetector = new GestureDetector(activity, new GestureListener(pipDialog, actionListener, campaignData));
                    }
                }
                if (pipDialog == null) {
                    ((AlertPresenter) callback).showAlert(null, null, null);
                    return;
                }
                final DraggableDialog shownPipDialog = pipDialog;
                ((AlertPresenter) callback).showAlert(new DialogHandle() {
                    @Override
                    public final boolean isShowing() {
                        return shownPipDialog != null && shownPipDialog.isShowing();
                    }

                    @Override
                    public final void show() {
                        shownPipDialog.show();
                    }

                    @Override
                    public final void dismiss() {
                        try {
                            shownPipDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void performAction(String action, boolean immediate, boolean dismiss) {
                        if (actionListener != null) {
                            actionListener.handleAction(action, null, null, null, true, dismiss, null);
                        }
                    }
                }, videoState, slideContext);
                return;
            default:
                return;
        }
        // The full-page dialog uses the platform's fullscreen, no-title theme. Its content view is
        // set from the inflated layout before ll_dialog_layout is looked up.
        final FullPageDialog fullPageDialog = new FullPageDialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        fullPageDialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.plotline_full_page_dialog, (ViewGroup) null));
        fullPageDialog.setOnCancelListener(new FullPageCancelListener(fullPageDialog));
        fullPageDialog.getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation;
        fullPageDialog.campaign = campaignData;
        fullPageDialog.actionListener = actionListener;
        // The root must have at least one child, otherwise this throws. A second child, if
        // present, becomes an overlay drawn above the content.
        fullPageDialog.primaryElement = campaignData.root.children.get(0);
        if (fullPageDialog.campaign.root.children.size() > 1) {
            fullPageDialog.overlayElement = fullPageDialog.campaign.root.children.get(1);
        }
        ButtonElement overlayElement = fullPageDialog.overlayElement;
        if (overlayElement != null) {
            fullPageDialog.overlayView = PlotlineViewBuilder.createView(new ContextThemeWrapper(activity, R.style.plotline_modal), overlayElement, fullPageDialog.campaign, fullPageDialog.actionListener, false);
        }
        // FULLPAGEMODAL builds its content from the whole campaign, while FULLPAGECONTENT builds
        // only the first child under the plotline_modal theme.
        if (Objects.equals(fullPageDialog.campaign.type, "FULLPAGEMODAL")) {
            fullPageDialog.contentView = PlotlineViewBuilder.createModalView(activity, fullPageDialog.campaign, fullPageDialog.actionListener);
        } else {
            fullPageDialog.contentView = PlotlineViewBuilder.createView(new ContextThemeWrapper(activity, R.style.plotline_modal), fullPageDialog.primaryElement, fullPageDialog.campaign, fullPageDialog.actionListener, false);
        }
        // A null content view leaves the inflated layout empty, but the dialog is still handed to
        // the callback.
        if (fullPageDialog.contentView != null) {
            LinearLayout dialogLayout = null;
            // dialogLayout is only assigned once the background, scroll view and container have
            // all been set up. Any exception leaves it null, so the overlay, close icon and
            // container are never attached.
            try {
                LinearLayout layout = fullPageDialog.findViewById(R.id.ll_dialog_layout);
                if (fullPageDialog.campaign != null) {
                    if (UiStyles.isHexColor(fullPageDialog.campaign.root.style.backgroundColor)) {
                        layout.setBackgroundColor(Color.parseColor(fullPageDialog.campaign.root.style.backgroundColor));
                    }
                    if (fullPageDialog.campaign.root.style.cornerRadius.intValue() != 0) {
                        float radius = DimenUtils.dpToPx(fullPageDialog.campaign.root.style.cornerRadius.intValue());
                        // As in the bottom sheet, only the two top corners are rounded.
                        float[] radii = {radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f};
                        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
                        shapeDrawable.getPaint().setColor(Color.parseColor(fullPageDialog.campaign.root.style.backgroundColor));
                        layout.setBackground(shapeDrawable);
                    }
                    // fillViewport stretches short content to the full height, and longer content
                    // scrolls. The FrameLayout container stacks the overlay and the close icon
                    // above the scroll view.
                    ScrollView scrollView = new ScrollView(fullPageDialog.getContext());
                    scrollView.setFillViewport(true);
                    scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    scrollView.addView(fullPageDialog.contentView);
                    fullPageDialog.container = new FrameLayout(fullPageDialog.getContext());
                    fullPageDialog.container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    fullPageDialog.container.addView(scrollView);
                    dialogLayout = layout;
                } else {
                    try {
                        fullPageDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dialogLayout != null) {
                try {
                    if (fullPageDialog.overlayView != null) {
                        FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The horizontal and vertical alignments are each mapped to gravity bits
                        // and combined, so the overlay can be pinned to a corner or an edge.
                        overlayParams.gravity = PlotlineViewBuilder.toGravity(fullPageDialog.overlayElement.horizontalAlignment) | PlotlineViewBuilder.toGravity(fullPageDialog.overlayElement.verticalAlignment);
                        int top = (int) DimenUtils.dpToPx(fullPageDialog.overlayElement.margin[0]);
                        int right = (int) DimenUtils.dpToPx(fullPageDialog.overlayElement.margin[1]);
                        int bottom = (int) DimenUtils.dpToPx(fullPageDialog.overlayElement.margin[2]);
                        // setMargins takes left, top, right, bottom, so margin[3], the left
                        // margin, comes first here.
                        overlayParams.setMargins((int) DimenUtils.dpToPx(fullPageDialog.overlayElement.margin[3]), top, right, bottom);
                        fullPageDialog.container.addView(fullPageDialog.overlayView, overlayParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The close icon comes from the root's icon style and is added after the
                    // overlay, so it draws above everything else. Failures here are swallowed
                    // without affecting the overlay.
                    TextElement iconStyle = fullPageDialog.campaign.root.iconStyle;
                    View closeView = DimenUtils.createIcon(activity, iconStyle.closeIconUrl, (int) DimenUtils.dpToPx(iconStyle.iconSize), 51, (int) DimenUtils.dpToPx(iconStyle.iconPadding), 0, 0, (int) DimenUtils.dpToPx(iconStyle.iconPadding));
                    if (closeView != null) {
                        fullPageDialog.container.addView(closeView);
                        closeView.setOnClickListener(new NavigationClickListener(fullPageDialog, 11));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The container is attached only after the overlay and close icon are in it.
                dialogLayout.addView(fullPageDialog.container);
            }
        }
        ((AlertPresenter) callback).showAlert(new DialogHandle() {
            @Override
            public final boolean isShowing() {
                return fullPageDialog != null && fullPageDialog.isShowing();
            }

            @Override
            public final void show() {
                fullPageDialog.show();
            }

            @Override
            public final void dismiss() {
                try {
                    fullPageDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void performAction(String action, boolean immediate, boolean dismiss) {
                if (actionListener != null) {
                    actionListener.handleAction(action, null, null, null, true, dismiss, null);
                }
            }
        }, videoState, slideContext);
    }

    /**
     * Does nothing while InsightsManager is disabled. The first call in a process shows the button
     * at once. Each call adds a new listener to this activity's content view tree and keeps only
     * the newest one in focusListener.
     */
    public static void addWindowFocusListener(final Activity activity) {
        if (!InsightsManager.getInstance().enabled) {
            return;
        }
        SurveyQuestionView.getInstance().notifyListeners();
        if (focusListener == null) {
            showFloatingButton(activity);
        }
        // The listener ignores hasFocus, so both gaining and losing focus re-show the button, but
        // only while InsightsManager is still enabled.
        focusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public final void onWindowFocusChanged(boolean hasFocus) {
                if (InsightsManager.getInstance().enabled) {
                    CampaignLauncher.showFloatingButton(activity);
                }
            }
        };
        activity.findViewById(android.R.id.content).getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
    }

    /**
     * Returns the view named viewName on the screen named screenName, or null. screenName must be
     * non-null whenever the activity is.
     */
    public static View findScreenView(Activity activity, String screenName, String viewName) {
        View view;
        boolean fromDialogFragment = false;
        e0_2.Y();
        if (activity == null) {
            return null;
        }
        // An empty screen name, or any SDK type other than NATIVE, searches the whole content view
        // of the activity instead of individual fragments.
        if (screenName.equals("") || !InsightsManager.getInstance().sdkType.equals("NATIVE")) {
            view = PlotlineViewUtils.findViewByTagOrName(activity, activity.findViewById(android.R.id.content), viewName);
        } else {
            view = null;
            try {
                // Each visible fragment whose simple class name equals screenName is searched. The
                // result from the last matching fragment in iteration order is kept, even if that
                // result is null.
                Iterator it = PlotlineViewUtils.getVisibleFragments().iterator();
                while (it.hasNext()) {
                    Fragment fragment = (Fragment) it.next();
                    // A NavHostFragment is swapped for its child manager's primary navigation fragment, so screen names can
                    // match the fragment hosted inside it. The swap is skipped when the
                    // NavHostFragment itself is the screen being looked for.
                    if (fragment instanceof NavHostFragment && !screenName.equals("NavHostFragment")) {
                        fragment = ((NavHostFragment) fragment).getChildFragmentManager().getPrimaryNavigationFragment();
                    }
                    if (fragment != null && fragment.getClass().getSimpleName().equals(screenName) && fragment.isVisible() && fragment.getView() != null) {
                        view = PlotlineViewUtils.findViewByTagOrName(activity, fragment.getView(), viewName);
                    }
                }
                // Only when no fragment produced a view is the visible dialog fragment tried,
                // again matched by simple class name.
                if (view == null) {
                    Fragment dialogFragment = ScreenManager.findVisibleDialog();
                    if (dialogFragment != null && dialogFragment.getClass().getSimpleName().equals(screenName)) {
                        view = PlotlineViewUtils.findViewByTagOrName(activity, dialogFragment.getView(), viewName);
                        fromDialogFragment = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // a view covered by another visible fragment does not count as found
        if (view != null && !fromDialogFragment && InsightsManager.getInstance().isInitialized && PlotlineViewUtils.isOverlapped(view, screenName, PlotlineViewUtils.getVisibleFragmentRects())) {
            return null;
        }
        return view;
    }

    /**
     * Creates the single instance lazily with all four fields set to null.
     */
    public static CampaignLauncher getInstance() {
        if (instance == null) {
            CampaignLauncher campaignLauncher = new CampaignLauncher();
            campaignLauncher.dialog = null;
            campaignLauncher.handler = null;
            campaignLauncher.campaign = null;
            campaignLauncher.bounds = null;
            instance = campaignLauncher;
        }
        return instance;
    }

    /**
     * Shows the floating capture button, or re-shows the existing one, and refreshes its click
     * handler and screen label. Any failure is printed and swallowed, which can leave the button
     * only partly set up.
     */
    public static void showFloatingButton(final Activity activity) {
        try {
            // This must be read before FloatingButtonDialog.show runs, because it tells a reused
            // button, which keeps its last position, apart from a first one.
            boolean existed = FloatingButtonDialog.instance != null;
            FloatingButtonDialog buttonDialog = FloatingButtonDialog.show(activity);
            if (!buttonDialog.isShowing()) {
                buttonDialog.show();
            }
            if (existed) {
                buttonDialog.setPosition((int) FloatingButtonDialog.lastX, (int) FloatingButtonDialog.lastY);
            } else {
                FloatingButtonDialog.lastX = 0.0f;
                // A new button starts at the left edge, 250 px above vertical centre. For example,
                // a screenHeight of 2000 and a pipHeight of 200 give (2000-200)/2 - 250 = 650.
                FloatingButtonDialog.lastY = ((buttonDialog.screenHeight - FloatingButtonDialog.pipHeight) / 2.0f) - 250.0f;
                buttonDialog.setPosition((int) FloatingButtonDialog.lastX, (int) FloatingButtonDialog.lastY);
            }
            // The click handler is replaced on every call, so it always refers to the activity
            // from the latest call.
            buttonDialog.captureButton.setOnClickListener(new ClickHandler(buttonDialog, activity, 2));
            TextView textView = buttonDialog.container.findViewById(R.id.plotlinefloatingbutton_screen_name);
            String currentScreen = InsightsManager.getInstance().currentScreen;
            String displayName = "";
            if (currentScreen != null) {
                // A leading "a:" is stripped before display, so "a:Home" shows as Home. A null
                // current screen shows an empty label.
                if (currentScreen.startsWith("a:")) {
                    displayName = currentScreen.substring(2);
                } else {
                    displayName = currentScreen;
                }
            }
            textView.setText(displayName);
            // Constructed with this TextView and stored on InsightsManager, replacing the object
            // stored by any earlier call.
            InsightsManager.getInstance().titleView = new androidx.compose.ui.graphics.colorspace.o_2(textView, 14);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handle given to the presenter. Every implementation in showCampaign forwards to its dialog,
     * swallows exceptions from dismiss, and in performAction passes the action and dismiss flag to
     * the ActionListener while ignoring immediate.
     */
    public interface DialogHandle {
        void dismiss();

        void performAction(String action, boolean immediate, boolean dismiss);

        boolean isShowing();

        void show();
    }

    /**
     * Declares no methods.
     */
    public interface Marker {
    }
}
