/*
 * Receives the bounds lookup for a campaign's target element and decides whether the campaign can
 * be shown. A null result, or a target rect below the campaign's visibility threshold, gives
 * showAlert a null alert; in the second case a non-null session step also has its session's steps
 * cleared and its index reset to zero. Otherwise it passes everything to
 * CampaignLauncher.showCampaign.
 */
package so.plotline.insights;

import android.app.Activity;
import android.graphics.RectF;

import model.CampaignData;
import model.CampaignSession;

import geometry.ElementBounds;

import app.video.DimenUtils;
import app.video.RectListener;
import app.video.SlideContext;
import app.video.VideoState;

public final class OverlayCheckCallback implements RectListener {
    public final CampaignLauncher.Callback callback;
    public final VideoState slideData;
    public final SlideContext slideContext;
    public final CampaignData campaign;
    public final Activity activity;
    public final CampaignLauncher.Token sessionStep;
    public final CampaignLauncher.ActionListener actionHandler;

    public OverlayCheckCallback(CampaignLauncher.Callback callback, VideoState data, SlideContext context, CampaignData c, Activity activity, CampaignLauncher.Token step, CampaignLauncher.ActionListener handler) {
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
        v.findRect(campaign.element.viewId, campaign.element.viewTag);
        if (!DimenUtils.isRectVisible(activity, bounds, campaign.visibilityThreshold)) {
            if(sessionStep!=null) {
                // The step must be a SessionStepHolder; its session is emptied and rewound to step
                // 0.
                CampaignSession session = ((CampaignSession.SessionStepHolder) sessionStep).session;
                session.steps.clear();
                session.currentStepIndex = 0;
            }
            callback.showAlert(null, slideData, slideContext);
            return;
        }
        CampaignLauncher.showCampaign(campaign, activity, actionHandler, callback, slideData, slideContext);
    }
}
