/*
 * Acts on a button click in a shown campaign dialog, but only when the click's entity id matches
 * the campaign currently held by the CampaignLauncher singleton. On a match it cancels the
 * launcher's pending delayed task, may dismiss the dialog, and stops the slide's audio and
 * vibration. It then branches on the action type to change the session's step list, open a URL,
 * copy text, track an event, identify the user or open permission screens. Last, it clears the
 * InsightsManager mute flag unless the action was REWARD, and reports a "click" flow event through
 * PlotlineApi.
 */
package so.plotline.insights;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.widget.Toast;

import app.plotline.PermissionHelper;

import app.video.SlideContext;
import app.video.VideoState;

import model.CampaignData;
import model.CampaignSession;
import model.VibrationConfig;

import network2.PlotlineApi;

import org.json.JSONObject;

/**
 * Keeps the slide's audio and vibration state, its campaign data, the session token and the host
 * activity, all fixed at construction, for use when a click arrives.
 */
public final class ActionClickHandler implements CampaignLauncher.ActionListener {
    public final VideoState audioHolder;
    public final SlideContext vibrationHolder;
    public final CampaignData storyConfig;
    /**
     * When not null this must be a CampaignSession.SessionStepHolder, because END, CALLBACKANDEND,
     * REDIRECTANDEND and SKIP cast it to reach the session's steps.
     */
    public final CampaignLauncher.Token listener;
    public final Activity activity;

    public ActionClickHandler(VideoState audioHolder, SlideContext vibrationHolder, CampaignData storyConfig, CampaignLauncher.Token listener, Activity activity) {
        this.audioHolder = audioHolder;
        this.vibrationHolder = vibrationHolder;
        this.storyConfig = storyConfig;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * actionType may be null. dismissRequested closes the dialog. label and the action type's
     * class decide what goes into the click report.
     */
    @Override
    public final void handleAction(
            String entityId,
            String label,
            String actionType,
            String payload,
            boolean dismissRequested,
            boolean preserveFeedback,
            String platformHint
    ) {
        // A missing campaign and a null id both become the empty string. So only clicks whose
        // entityId equals the live campaign's id are handled, and clicks from any other campaign
        // are ignored.
        CampaignData currentData = CampaignLauncher.getInstance().campaign;
        String currentId = currentData != null ? currentData.id : "";
        if (currentId == null) currentId = "";

        if (entityId.equals(currentId)) {
            String action = actionType;
            // Cancels the delayed CampaignDialogTimeout task that AlertPresenter stores when
            // delaySeconds is positive, so it does not run after the user has acted.
            if (CampaignLauncher.getInstance().handler != null) {
                CampaignLauncher.getInstance().handler.cancel(true);
            }
            // The dialog is closed only on request. A dismiss error is printed and the rest of the
            // handling still runs.
            if (CampaignLauncher.getInstance().dialog != null && dismissRequested) {
                try { CampaignLauncher.getInstance().dialog.dismiss(); }
                catch (Exception e) { e.printStackTrace(); }
            }
            // Stop then reset returns the MediaPlayer to its idle state, and clearing isPlaying
            // lets AlertPresenter set a new data source the next time it shows.
            if (preserveFeedback || dismissRequested) {
                VideoState audioVar = this.audioHolder;
                if (audioVar.isPlaying) {
                    MediaPlayer p = audioVar.player;
                    p.stop();
                    p.reset();
                    audioVar.isPlaying = false;
                }
            }
            // Vibration is cancelled under the same condition, and only when the slide's
            // VibrationConfig is enabled, which is the same check AlertPresenter makes before
            // starting it.
            if (preserveFeedback || dismissRequested) {
                SlideContext vibVar = this.vibrationHolder;
                try {
                    VibrationConfig config = vibVar.vibration;
                    if (config != null && config.enabled) {
                        Vibrator vibrator = vibVar.vibrator;
                        if (vibrator != null) vibrator.cancel();
                    }
                } catch (Exception e) { e.printStackTrace(); }
            }
            // Flow id and name come from the shared session, and the story id from this slide's
            // data. All three identify the click in the final report.
            String flowId = InsightsManager.getInstance().carouselState.flowId;
            String storyId = storyConfig.id;
            String campaignName = InsightsManager.getInstance().carouselState.flowName;

            // With no action type and preserveFeedback set, the slide's configured button supplies
            // action, payload and platform, so the button's own action runs.
            if (action == null && preserveFeedback) {
                String impClientElementId = this.storyConfig.slide.button.buttonId;
                action = this.storyConfig.slide.button.actionType;
                payload = this.storyConfig.slide.button.payload;
                platformHint = this.storyConfig.slide.button.platform;
            }

            // Only an Android reward keeps its payload for the click report.
            boolean keepPayload = false;
            // A null action skips the switch. An unknown action type matches no case and has no
            // effect here.
            if (action != null) {
                switch (action) {
                    case "REWARD":
                        if (payload != null && platformHint.equals("ANDROID")) {
                            keepPayload = true;
                        }
                        break;
                    // Ends the flow by emptying the session's step list and resetting
                    // currentStepIndex to 0.
                    case "CALLBACKANDEND":
                        if (listener != null) {
                            CampaignSession ss = ((CampaignSession.SessionStepHolder) listener).session;
                            ss.steps.clear();
                            ss.currentStepIndex = 0;
                        }
                        if (payload != null && platformHint.equals("ANDROID")) {
                            try { new JSONObject(payload); }
                            catch (Exception e) { e.printStackTrace(); }
                        }
                        break;
                    // The payload must be a JSON object, which is passed to
                    // InsightsManager.identifyUser. A malformed payload is printed and skipped.
                    case "IDENTIFY_USER":
                        if (payload != null) {
                            try { InsightsManager.identifyUser(new JSONObject(payload)); }
                            catch (Exception e) { e.printStackTrace(); }
                        }
                        break;
                    case "END":
                        if (listener != null) {
                            CampaignSession ss = ((CampaignSession.SessionStepHolder) listener).session;
                            ss.steps.clear();
                            ss.currentStepIndex = 0;
                        }
                        break;
                    // Scans the session's steps from index 0 and moves currentStepIndex to the
                    // first step whose stepId equals the payload. Example: for steps a, b, c a
                    // payload of c sets the index to 2. An empty payload, or one with no match,
                    // leaves the index unchanged.
                    case "SKIP":
                        if (payload != null && !payload.equals("") && listener != null) {
                            CampaignSession.SessionStepHolder holder = (CampaignSession.SessionStepHolder) listener;
                            int i = 0;
                            while (true) {
                                CampaignSession ss = holder.session;
                                if (i >= ss.steps.size()) break;
                                if (ss.steps.get(i).stepId.equals(payload)) {
                                    ss.currentStepIndex = i;
                                    break;
                                }
                                i++;
                            }
                        }
                        break;
                    // This case has no break, so after clearing the session it continues into the
                    // REDIRECT case and opens the payload URL the same way.
                    case "REDIRECTANDEND":
                        if (listener != null) {
                            CampaignSession ss = ((CampaignSession.SessionStepHolder) listener).session;
                            ss.steps.clear();
                            ss.currentStepIndex = 0;
                        }
                    case "REDIRECT":
                        if (payload != null && platformHint.equals("ANDROID")) {
                            try {
                                // Opens the payload as a URI with an ACTION_VIEW intent from the
                                // host activity. If no app handles it, the exception is printed
                                // and the report still runs.
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse(payload));
                                activity.startActivity(intent);
                            } catch (Exception e) { e.printStackTrace(); }
                        }
                        break;
                    // The payload is a JSON object. A missing copyText throws before the clipboard
                    // is touched. A missing copyToast still copies the text but shows no toast.
                    case "COPY_TEXT":
                        if (payload != null) {
                            try {
                                JSONObject rewardData = new JSONObject(payload);
                                ClipboardManager cm = (ClipboardManager) activity.getSystemService("clipboard");
                                cm.setPrimaryClip(ClipData.newPlainText("Acme", rewardData.getString("copyText")));
                                Toast.makeText(activity, rewardData.getString("copyToast"), Toast.LENGTH_LONG).show();
                            } catch (Exception e) { e.printStackTrace(); }
                        }
                        break;
                    // Only a non-null payload triggers the permission request; the payload's
                    // content is not read.
                    case "REQUEST_PUSH_PERMISSION":
                        if (payload != null) {
                            try { PermissionHelper.openPermissionRequest(activity); }
                            catch (Exception e) { e.printStackTrace(); }
                        }
                        break;
                    // Example payload: {"eventName":"x","properties":{"k":1}}. When properties is
                    // absent an empty object is sent. When eventName is absent getString throws
                    // and nothing is tracked.
                    case "TRACK_EVENT":
                        if (payload != null) {
                            try {
                                JSONObject eventData = new JSONObject(payload);
                                String eventName = eventData.getString("eventName");
                                JSONObject emptyProps = new JSONObject();
                                InsightsManager.trackEvent(eventName, eventData.has("properties") ? eventData.getJSONObject("properties") : emptyProps);
                            } catch (Exception e) { e.printStackTrace(); }
                        }
                        break;
                    case "CALLBACK":
                        if (payload != null && platformHint.equals("ANDROID")) {
                            try { new JSONObject(payload); }
                            catch (Exception e) { e.printStackTrace(); }
                        }
                        break;
                    // As with the permission request, any non-null payload opens the notification
                    // settings.
                    case "REDIRECT_TO_SETTINGS":
                        if (payload != null) {
                            try { PermissionHelper.openNotificationSettings(activity); }
                            catch (Exception e) { e.printStackTrace(); }
                        }
                        break;
                }
            }
            // So every action except an Android REWARD with a payload reports a null payload.
            if (!keepPayload) {
                payload = null;
            }
            // isMuted, which isSuppressed reads, is cleared for every action except REWARD,
            // including a null action.
            if (action == null || !action.equals("REWARD")) {
                InsightsManager.getInstance().isMuted = false;
            }
            // The report depends on the caller's actionType, so an action filled in from the slide
            // button is acted on but not reported. consumed is true for the three action types
            // that end the flow.
            if (actionType != null) {
                boolean consumed = actionType.equals("END") || actionType.equals("REDIRECTANDEND") || actionType.equals("CALLBACKANDEND");
                PlotlineApi.trackFlowEvent(flowId, storyId, campaignName, "click", label, payload, consumed);
            }
        }
    }
}
