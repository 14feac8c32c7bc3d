/*
 * Runs once story media has finished loading, in one of two ways chosen by kind. With kind 0 the
 * target is an inline widget: a z_2 runnable is posted to the main thread, an event subscription
 * is registered when the campaign lists event names, and the show event is tracked. Any other kind
 * shows the campaign over an activity. That path picks an activity, prepares an optional sound
 * player and vibration, and builds an ActionClickHandler. It then either loads a template view or
 * shows the campaign directly.
 */
package app.plotline;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.room.z_2;

import app.fonts.StoryMediaLoader;
import app.plotline.store.EventSubscription;
import app.misc.handlers.PlotlineSnapshotTask;
import app.video.CompletionListener;
import app.video.DimenUtils;
import app.video.ScreenManager;
import app.video.SlideContext;
import app.video.VideoState;

import java.util.List;

import model.Campaign;
import model.CampaignConfig;
import model.CampaignData;
import model.VibrationConfig;

import network2.PlotlineApi;

import so.plotline.insights.ActionClickHandler;
import so.plotline.insights.AlertPresenter;
import so.plotline.insights.CampaignLauncher;
import so.plotline.insights.InsightsManager;
import so.plotline.insights.OverlayCheckCallback;
import so.plotline.insights.OverlayShowCallback;
import so.plotline.insights.PlotlineWidget;

public final class WidgetActionTask implements StoryMediaLoader.OnDoneCallback {
    public final KeyEvent.Callback target;
    public final CampaignData campaign;
    public final Object data;
    /**
     * 0 selects the widget branch and every other value the activity branch; target and data must
     * have the types that branch expects.
     */
    public final int kind;

    public WidgetActionTask(KeyEvent.Callback target, CampaignData campaign, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.campaign = campaign;
        this.data = data;
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 0:
                // Here target must be a PlotlineWidget and data a CampaignConfig, or the casts
                // throw ClassCastException.
                PlotlineWidget widget = (PlotlineWidget) target;
                Campaign campaignData = (CampaignConfig) data;
                Handler mainThread = new Handler(Looper.getMainLooper());

                mainThread.post(new z_2(widget, campaign, 5));
                // Adds a subscription to the manager's history list that pairs the campaign's
                // event names with a PlotlineSnapshotTask for this widget and campaign.
                if (campaign.eventNames.size() > 0) {
                    List<String> keys = campaign.eventNames;
                    PlotlineSnapshotTask callback = new PlotlineSnapshotTask(widget, campaign);
                    EventSubscription ev = new EventSubscription(0);
                    ev.callback = callback;
                    ev.eventNames = keys;
                    InsightsManager.getInstance().history.add(ev);
                }
                // The show event is tracked once per campaign id while that id stays in PlotlineWidget.shownCampaignIds,
                // even if the widget appears again.
                if (!PlotlineWidget.shownCampaignIds.contains(campaignData.id)) {
                    // Reported with the config's id and the campaign data's step id.
                    PlotlineApi.trackFlowEvent(campaignData.id, campaign.stepId, null, "show",  "", null, false);
                    PlotlineWidget.shownCampaignIds.add(campaignData.id);
                }
                break;
            default:
                // Here target must be an Activity and data a CampaignLauncher.Token.
                Activity activity = (Activity) target;
                CampaignLauncher.Token token = (CampaignLauncher.Token) data;
                // A FragmentActivity that is not RESUMED is swapped for the manager's current
                // activity. This happens only for the NATIVE sdk type and only when the manager
                // has an activity; otherwise the given activity is used even if it is not resumed.
                if (activity instanceof FragmentActivity && (((FragmentActivity) activity).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED)) {
                    if (InsightsManager.getInstance().sdkType.equals("NATIVE")) {
                        if (InsightsManager.getInstance().getActivity() != null) {
                            activity = InsightsManager.getInstance().getActivity();
                        }
                    }
                }
                AlertPresenter localPresenter = new AlertPresenter(token, campaign);
                VideoState videoState = new VideoState();
                videoState.isPlaying = false;
                SlideContext slideContext = new SlideContext();
                // Sound is set up only when soundUrl is non-empty, sound is not disabled and the
                // media has no video. The resolved path and the player go on videoState; otherwise
                // videoState has no player.
                if (!campaign.soundUrl.isEmpty()
                        && !campaign.soundDisabled
                        && !VideoState.hasVideo(campaign.media)) {
                    videoState.url = DimenUtils.resolveMediaPath(activity, campaign.soundUrl);
                    MediaPlayer p = new MediaPlayer();
                    videoState.player = p;

                    if (campaign.loopSound)
                        p.setLooping(true);

                    p.setOnCompletionListener(new CompletionListener(videoState));
                }
                // Vibration is attached only when its config exists and is enabled. From Android
                // 10 (Q) it also needs VIBRATE granted; below that it is attached without a check.
                // Any failure is printed, and the campaign still shows without vibration.
                try {
                    VibrationConfig vibration = campaign.vibration;
                    if (vibration != null && vibration.enabled) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (activity.checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                                slideContext.vibrator = activity.getSystemService(Vibrator.class);
                                slideContext.vibration = vibration;
                            }
                        } else {
                            slideContext.vibrator = activity.getSystemService(Vibrator.class);
                            slideContext.vibration = vibration;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ActionClickHandler handler =
                        new ActionClickHandler(
                                videoState,
                                slideContext,
                                campaign,
                                token,
                                activity);

                // Set as the launcher's current campaign before any view is loaded or shown.
                CampaignLauncher.getInstance().campaign = campaign;

                // Types in ALWAYS_LOADED_TYPES always go through the view loader with an
                // OverlayShowCallback, even with an empty url; the break leaves the switch.
                if (CampaignData.ALWAYS_LOADED_TYPES.contains(campaign.type)) {
                    ScreenManager.getInstance().viewLoader.loadView(
                            activity,
                            campaign.templateName,
                            campaign.url,
                            new OverlayShowCallback(
                                    localPresenter,
                                    videoState,
                                    slideContext,
                                    campaign,
                                    activity,
                                    token,
                                    handler
                            )
                    );
                    break;
                }

                String url = campaign.url;

                // Other types with no url skip loading and are shown directly.
                if (url.isEmpty()) {
                    CampaignLauncher.showCampaign(campaign, activity, handler, localPresenter, videoState, slideContext);
                    break;
                }

                // Otherwise the url is loaded, and OverlayCheckCallback gets the same presenter,
                // state, token and handler.
                ScreenManager.getInstance().viewLoader.loadView(
                        activity,
                        campaign.templateName,
                        url,
                       new OverlayCheckCallback(
                                localPresenter,
                                videoState,
                                slideContext,
                                campaign,
                                activity,
                                token,
                                handler
                        )
                );
        }
    }
}
