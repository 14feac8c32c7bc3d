/*
 * Receives the bounds lookup for a campaign's target element and builds the alert that the
 * campaign type calls for, handing it to the launcher callback with the slide data and context. A
 * null lookup or a target below the visibility threshold gives showAlert a null alert, and the
 * latter also resets a present session. Otherwise the bounds are stored on the CampaignLauncher
 * singleton and the type picks the alert: a coachmark overlay dialog styled from the button's text
 * elements, a badge anchored to the screen view, or a tooltip, spotlight or banner overlay built
 * from the rects. Any other type shows nothing and never calls showAlert.
 */
package so.plotline.insights;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import badge.BadgeController;

import dm.OverlayDialog;
import dm.OverlayOptions;

import hm.Overlay;

import app.fonts.FontLoader;
import app.fonts.UiStyles;

import model.ButtonElement;
import model.CampaignData;
import model.CampaignSession;
import model.TextElement;
import model.TextStyleReader;

import geometry.ElementBounds;

import app.video.DimenUtils;
import app.video.ScreenManager;
import app.video.PlotlineViewBuilder;
import app.video.RectListener;
import app.video.SlideContext;
import app.video.VideoState;

public final class OverlayShowCallback implements RectListener {
    public final CampaignLauncher.Callback callback;
    public final VideoState slideData;
    public final SlideContext slideContext;
    public final CampaignData campaign;
    public final Activity activity;
    public final CampaignLauncher.Token sessionStep;
    public final CampaignLauncher.ActionListener actionHandler;

    public OverlayShowCallback(CampaignLauncher.Callback callback, VideoState data, SlideContext context, CampaignData c, Activity activity, CampaignLauncher.Token step, CampaignLauncher.ActionListener handler) {
        this.callback = callback;
        this.slideData = data;
        this.slideContext = context;
        this.campaign = c;
        this.activity = activity;
        this.sessionStep = step;
        this.actionHandler = handler;
    }

    @Override
    public final void onResult(ElementBounds v) {
        // A null lookup returns early without the session reset that a hidden target triggers.
        if (v == null) {
            callback.showAlert(null, slideData, slideContext);
            return;
        }
        final RectF bounds = v.findRect(campaign.element.viewId, campaign.element.viewTag);
        final RectF viewBounds = v.findRect(campaign.element.viewId, campaign.element.viewTag);
        if (!DimenUtils.isRectVisible(activity, bounds, campaign.visibilityThreshold)) {
            if (sessionStep != null) {
                // The step must be a SessionStepHolder; its steps are cleared and its index
                // rewound to 0.
                CampaignSession session = ((CampaignSession.SessionStepHolder) sessionStep).session;
                session.steps.clear();
                session.currentStepIndex = 0;
            }
            callback.showAlert(null, slideData, slideContext);
            return;
        }

        // Stored before the switch, so even an unmatched type leaves these bounds on the launcher.
        CampaignLauncher.getInstance().bounds = bounds;

        // Matching is exact and case-sensitive, and a null type throws NullPointerException here.
        switch (campaign.type) {
            case "COACHMARK":
                // Float bounds are truncated to ints, e.g. left 12.7 becomes 12.
                Rect anchorRect = new Rect((int) viewBounds.left, (int) viewBounds.top, (int) viewBounds.right, (int) viewBounds.bottom);
                final OverlayOptions options = new OverlayOptions();
                options.widthRatio = 0.96f;
                options.arrowOffset = 44;
                // Margins, gravities and colours start at -1 or null; only the colours can be
                // replaced below.
                options.leftMargin = options.topMargin = options.rightMargin = options.bottomMargin = -1;
                options.gravity = -1;
                options.backgroundColor = options.borderColor = options.primaryTextColor = options.secondaryTextColor = null;

                options.primaryGravity = options.secondaryGravity = -1;

                // These default sizes hold unless an element gives a positive size.
                options.primaryTextSize = 20;
                options.secondaryTextSize = 18;

                options.cancelable = true;
                options.secondaryAlpha = 0.54f;
                options.primaryAlpha = 1;
                options.primaryText = options.secondaryText = "";
                options.anchorRect = anchorRect;

                // Replaces the fixed 44 set above with half the target's width passed through
                // toDp, e.g. a 200-wide rect gives toDp(100).
                options.arrowOffset = (int) DimenUtils.toDp((bounds.right  - bounds.left)/2);


                options.campaign = campaign;

                // Get all values from views that are children of this button
                if(campaign.button.elements.size() == 2) {
                    ButtonElement e = campaign.button.elements.get(0);
                    if(e.type.equals("TEXT")) {
                        TextElement ap = e.textElement;
                        options.primaryText = PlotlineViewBuilder.toStyledHtml(e.text, ap.styles);
                        if (UiStyles.isHexColor(ap.color))
                            options.primaryTextColor = Color.parseColor(ap.color);
                        // For a nine-character colour, the two hex digits after # are read as
                        // alpha, e.g. #80FFFFFF gives 128/255, about 0.50.
                        if (UiStyles.isHexColor(ap.color) && ap.color.length() == 9) {
                            float alpha = ((float) Integer.parseInt(ap.color.substring(1, 3), 16)) * 1f / 255f;
                            if (!(alpha < 0 || alpha > 1)) options.primaryAlpha = alpha;
                        }

                        // Only a positive size replaces the default of 20.
                        if(ap.size != 0f && !(ap.size < 0f)) options.primaryTextSize = ap.size;

                        TextStyleReader reader = new TextStyleReader(ap);
                        // The typeface arrives through the callback and is written into options
                        // there, not on this line.
                        if(reader.hasFontFile())
                            FontLoader.loadTypeface(activity, reader, t -> {
                                options.primaryTypeface = t;
                            });
                    }
                    ButtonElement e2 = campaign.button.elements.get(1);
                    if(e2.type.equals("TEXT")){
                        TextElement ap = e2.textElement;
                        options.secondaryText = PlotlineViewBuilder.toStyledHtml(e2.text, ap.styles);
                        if (UiStyles.isHexColor(ap.color))
                            options.secondaryTextColor = Color.parseColor(ap.color);
                        if (UiStyles.isHexColor(ap.color) && ap.color.length() == 9) {
                            float alpha = ((float) Integer.parseInt(ap.color.substring(1, 3), 16)) * 1f / 255f;
                            if (!(alpha < 0 || alpha > 1)) options.secondaryAlpha = alpha;
                        }
                        if(ap.size != 0f && !(ap.size < 0f)) options.secondaryTextSize = ap.size;
                        TextStyleReader reader = new TextStyleReader(ap);
                        if(reader.hasFontFile())
                            FontLoader.loadTypeface(activity, reader, t -> {
                                options.secondaryTypeface = t;
                            });
                    }
                }

                // Background and border colours come from the button's own text element, not from
                // its two child elements.
                if (UiStyles.isHexColor(campaign.button.textElement.backgroundColor))
                    options.backgroundColor = Color.parseColor(campaign.button.textElement.backgroundColor);
                if (UiStyles.isHexColor(campaign.button.textElement.borderColor))
                    options.borderColor = Color.parseColor(campaign.button.textElement.borderColor);
                // The overlay goes straight onto the window's decor view, with the content view
                // passed alongside it.
                final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
                ViewGroup.LayoutParams layoutParams =
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ViewGroup c = root.findViewById(android.R.id.content);
                // Closing and touching outside both report a dismiss with clicked false; closing
                // makes the dialog non-cancelable, and touching outside makes it cancelable.
                OverlayDialog overlayDialog = new OverlayDialog(activity, root, c, options, new OverlayDialog.Listener() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onCloseRequested(OverlayDialog dialog) {
                        dialog.setCancelable(false);
                        if (actionHandler != null)
                            actionHandler.handleAction(campaign.campaignId, null, null, null, false, true, null);
                    }

                    @Override
                    public void onTouchOutside(OverlayDialog dialog) {
                        dialog.setCancelable(true);
                        if (actionHandler != null)
                            actionHandler.handleAction(campaign.campaignId, null, null, null, false, true, null);
                    }
                });
                // The handle defers attaching: show adds the overlay to the decor view, and
                // dismiss only marks it cancelable.
                callback.showAlert(new CampaignLauncher.DialogHandle() {
                    @Override
                    public void performAction(String id, boolean clicked, boolean dismissed) {
                        if(actionHandler != null) {
                            // Reports clicked as true whatever the caller passes, with the
                            // caller's id and dismissed flag.
                            actionHandler.handleAction(id, null, null, null, true, dismissed, null);
                        }
                    }

                    @Override
                    public void show() {
                        root.addView(overlayDialog, layoutParams);
                    }

                    @Override
                    public void dismiss() {
                        overlayDialog.setCancelable(true);
                    }

                    @Override
                    public boolean isShowing() {
                        return overlayDialog != null && !overlayDialog.dismissed && overlayDialog.showing;
                    }
                }, slideData, slideContext);
                break;

            case "BADGE":
                // The badge anchors to the view found for the campaign's screen, not to the
                // measured rect.
                View anchorView = CampaignLauncher.findScreenView(activity, campaign.screenName, campaign.screenId);
                BadgeController badge = new BadgeController();
                badge.shown = false;
                badge.activity = activity;
                badge.config = campaign;
                badge.listener = actionHandler;
                badge.anchorView = anchorView;
                callback.showAlert(badge, slideData, slideContext);
                break;

            case "TOOLTIP":
            case "SPOTLIGHT":
            case "BANNER":
                // All three types share one builder, which takes the campaign, both looked-up
                // rects and the action handler.
                Overlay.Builder builder = new Overlay.Builder(activity);
                builder.campaign = campaign;
                builder.viewBounds = viewBounds;
                builder.anchorBounds = bounds;
                builder.actionListener = actionHandler;
                Overlay overlay = builder.build();

                callback.showAlert(overlay, slideData, slideContext);
                break;
        }
    }
}
