/*
 * Runs a repeating search for on-screen views that anchor flows on the current page.
 * searchElements waits until the manager is ready, then gathers FlowTargets from the active
 * campaign and from the flows mapped to the page. It keeps targets whose views are found, visible,
 * non-empty and inside their margin filter, and passes them to a callback that resumes or preloads
 * flows. scheduleSearch posts a ContextRunnable for this object to the main looper after
 * retryDelayMs. Most paths end by calling it, so passes repeat until a page change, the stopped
 * flag or disabled flows end the loop.
 */
package app.insights;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.activity.e0_2;

import app.callbacks2.DelegatingCallback;

import com.dorvavo.app.helperPackages.utils.CompositeCallback;

import j4.ContextRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import app.fonts.ScriptBridge;
import app.fonts.ViewPresenceScript;

import model.CampaignData;
import model.CampaignSession;
import model.Campaign;
import model.Flow;
import model.TrackedElement;

import org.json.JSONArray;
import org.json.JSONObject;

import geometry.ElementBounds;

import app.plotline.store.FlowPreloadTask;

import app.video.DimenUtils;
import app.video.FlowTarget;
import app.video.FlowTargetsCallback;
import app.video.ListCallback;
import app.video.ScreenManager;
import app.video.ViewLoader;

public final class FlowElementSearch {
    /**
     * The page this search belongs to; a pass that finds a different current screen returns
     * without rescheduling.
     */
    public String pageId;
    /**
     * Keys of active targets already found; flow targets with one of these keys are left out of
     * later passes.
     */
    public HashSet<String> activeFlowKeys;
    /**
     * When set, the next pass removes scrollListener from the decor view's observer and ends the
     * loop.
     */
    public boolean stopped;
    public ScrollListener scrollListener;
    /**
     * Compared with flushIntervalMs, so no targets are built while the last scroll is recent.
     */
    public long lastScrollTime;

    /**
     * Each pass ends in one of three ways. It can return without rescheduling: flows disabled, a
     * missing screen, activity or fragment list, a page mismatch, stopped, or a full script-bridge
     * callback table. It can reschedule directly. Or it can reach the result callback, which
     * reschedules.
     */
    public final void searchElements(Context context) {
        // isReady is set true only at the end of applyConfig. Until the config has been applied, the
        // pass is retried after the usual interval.
        if (!so.plotline.insights.InsightsManager.getInstance().isReady) {
            scheduleSearch(context);
            return;
        }
        // With flows disabled (isAnalyticsEnabled, set from shouldEnableFlows), the loop ends here and nothing is
        // rescheduled.
        if (!so.plotline.insights.InsightsManager.getInstance().isAnalyticsEnabled) {
            return;
        }
        String pageId = so.plotline.insights.InsightsManager.getInstance().currentScreen;
        Activity activity = so.plotline.insights.InsightsManager.getInstance().getActivity();
        ArrayList fragments = so.plotline.insights.InsightsManager.getInstance().getFragments();
        e0_2.Y();
        if (pageId == null || activity == null || fragments == null) {
            return;
        }
        if (!pageId.equals(this.pageId)) {
            return;
        }
        if (this.stopped) {
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // carouselState holds the flows that applyConfig loaded from the flows key.
        final CampaignSession campaignSession = so.plotline.insights.InsightsManager.getInstance().carouselState;
        ArrayList<FlowTarget> targets = new ArrayList<>();
        // This is a scroll debounce, with flushIntervalMs set from scrollIntervalMillis. If it is 500 and the
        // last scroll was 300 ms ago, no targets are built, but the callback still runs with an
        // empty list.
        if (!so.plotline.insights.InsightsManager.getInstance().isSuppressed()
                && System.currentTimeMillis() - this.lastScrollTime >= so.plotline.insights.InsightsManager.getInstance().flushIntervalMs) {
            "Searching for Elements: ".concat(pageId);
            e0_2.Y();
            CampaignData activeCampaign = campaignSession.getActiveCampaign();
            // The else branch is taken only for an active campaign with no page ids and an empty
            // elementId. It resumes the session and retries later without searching. Otherwise the
            // active campaign becomes a target when it lists this page and names an element.
            if (activeCampaign == null || activeCampaign.pageIds.size() != 0 || !activeCampaign.elementId.isEmpty()) {
                if (activeCampaign != null && activeCampaign.pageIds.contains(pageId) && !activeCampaign.elementId.isEmpty()) {
                    FlowTarget activeTarget = new FlowTarget(activeCampaign.flowId, pageId, activeCampaign.fragmentId,
                            activeCampaign.elementId, activeCampaign.marginFilter);
                    activeTarget.isActiveFlow = true;
                    targets.add(activeTarget);
                }
                // Flows mapped to this page with a non-empty elementId become targets unless their
                // key is already in activeFlowKeys; an id with no flow is skipped.
                Set<String> flowIds = new HashSet<>();
                HashMap flowIdsByPage = campaignSession.flowIdsByPage;
                if (flowIdsByPage.containsKey(pageId)) {
                    flowIds = (Set<String>) flowIdsByPage.get(pageId);
                }
                if (flowIds != null && flowIds.size() > 0) {
                    for (String flowId : flowIds) {
                        Flow flow = (Flow) campaignSession.flows.get(flowId);
                        if (flow != null && !flow.elementId.isEmpty()) {
                            FlowTarget flowTarget = new FlowTarget(flow.id, pageId, flow.fragmentId, flow.elementId,
                                    flow.marginFilter);
                            if (!this.activeFlowKeys.contains(flowTarget.toKey())) {
                                targets.add(flowTarget);
                            }
                        }
                    }
                }
            } else {
                so.plotline.insights.InsightsManager.getInstance().carouselState.resume(context, null);
                scheduleSearch(context);
                return;
            }
        } else if (so.plotline.insights.InsightsManager.getInstance().isSuppressed()) {
            // Reached only while suppressed. The launcher's campaign view is loaded with a
            // DelegatingCallback for SPECIAL_TYPES, and otherwise with a CompositeCallback when
            // the campaign names an element.
            CampaignData campaignData = so.plotline.insights.CampaignLauncher.getInstance().campaign;
            if (campaignData != null && CampaignData.SPECIAL_TYPES.contains(campaignData.type)) {
                ViewLoader loader = ScreenManager.getInstance().viewLoader;
                Activity currentActivity = so.plotline.insights.InsightsManager.getInstance().getActivity();
                DelegatingCallback delegatingCallback = new DelegatingCallback(campaignData, 10);
                loader.loadView(currentActivity, campaignData.fragmentId, campaignData.elementId, delegatingCallback);
            } else if (campaignData != null) {
                String elementId = campaignData.elementId;
                if (!elementId.isEmpty()) {
                    ViewLoader loader = ScreenManager.getInstance().viewLoader;
                    Activity currentActivity = so.plotline.insights.InsightsManager.getInstance().getActivity();
                    CompositeCallback compositeCallback = new CompositeCallback(campaignData, context);
                    loader.loadView(currentActivity, campaignData.fragmentId, elementId, compositeCallback);
                }
            }
        }
        // When isSuppressed() is true, the element search is skipped and only retried later. The loads above
        // still run.
        if (so.plotline.insights.InsightsManager.getInstance().isSuppressed()) {
            scheduleSearch(context);
            return;
        }
        if (targets.size() > 0) {
            JSONArray targetIds = new JSONArray();
            Iterator<FlowTarget> it = targets.iterator();
            while (it.hasNext()) {
                FlowTarget next = it.next();
                targetIds.put(next.clientElementId + "," + next.clientFragmentId);
            }
            targetIds.toString();
            e0_2.Y();
        }
        ViewLoader viewLoader = ScreenManager.getInstance().viewLoader;
        // Runs with the visible targets. It starts from every PAGE flow that has no triggers and
        // has a pageConfig, then adds the flows of found non-active targets. A found active target
        // takes precedence and resumes the session; otherwise any collected flows are preloaded.
        FlowTargetsCallback callback = new FlowTargetsCallback() {
            @Override
            public final void onResult(List<FlowTarget> foundTargets) {
                ArrayList<Campaign> flowsToShow = new ArrayList<>();
                for (Map.Entry entry : (Set<Map.Entry>) campaignSession.flows.entrySet()) {
                    Flow flow = (Flow) entry.getValue();
                    if (flow != null && flow.type.equals("PAGE") && flow.triggers.size() == 0 && flow.pageConfig != null) {
                        flowsToShow.add(flow);
                    }
                }
                boolean activeFlowFound = false;
                Iterator<FlowTarget> it = foundTargets.iterator();
                while (it.hasNext()) {
                    FlowTarget next = it.next();
                    if (next.isActiveFlow) {
                        // Recording the key excludes a flow target with the same key from later
                        // passes.
                        FlowElementSearch.this.activeFlowKeys.add(next.toKey());
                        activeFlowFound = true;
                    } else {
                        Flow flow = (Flow) so.plotline.insights.InsightsManager.getInstance().carouselState.flows.get(next.flowId);
                        if (flow != null) {
                            flowsToShow.add(flow);
                        }
                    }
                }
                if (activeFlowFound) {
                    so.plotline.insights.InsightsManager.getInstance().carouselState.resume(context, null);
                } else if (flowsToShow.size() > 0) {
                    flowsToShow.size();
                    e0_2.Y();
                    // The preload task receives the collected flows and a completion handler built
                    // from this callback, the found targets and the context.
                    com.google.firebase.remoteconfig.PreloadedFlowsSender onComplete = new com.google.firebase.remoteconfig.PreloadedFlowsSender(this, foundTargets, context);
                    FlowPreloadTask preloadTask = new FlowPreloadTask();
                    preloadTask.flows = flowsToShow;
                    preloadTask.onComplete = onComplete;
                    androidx.compose.animation.core.f_2.a(preloadTask);
                }
                // Reschedules on every outcome, whether a flow was resumed, preloaded or neither.
                FlowElementSearch.this.scheduleSearch(context);
                if (foundTargets.size() > 0) {
                    JSONArray foundIds = new JSONArray();
                    Iterator<FlowTarget> foundIterator = foundTargets.iterator();
                    while (foundIterator.hasNext()) {
                        FlowTarget found = foundIterator.next();
                        foundIds.put(found.clientElementId + "," + found.clientFragmentId);
                    }
                    foundIds.toString();
                    e0_2.Y();
                }
            }
        };
        viewLoader.getClass();
        ArrayList<FlowTarget> visibleTargets = new ArrayList<>();
        // With no candidates, the callback still runs with an empty list. That keeps the loop
        // going and can still preload trigger-less PAGE flows.
        if (targets.size() == 0) {
            callback.onResult(visibleTargets);
            return;
        }
        for (FlowTarget target : targets) {
            String fragmentId = target.clientFragmentId;
            String elementId = target.clientElementId;
            // A target whose view is not found is skipped, whether or not the cache holds an entry
            // for the current screen and element.
            View view = so.plotline.insights.CampaignLauncher.findScreenView(activity, fragmentId, elementId);
            // Always 0, so the bounds passed to the margin filter get zero offsets.
            Integer offset = 0;
            if (view == null) {
                if (so.plotline.insights.InsightsManager.getInstance().cache.containsKey(new Pair<>(so.plotline.insights.InsightsManager.getInstance().currentScreen, elementId))) {
                    ((TrackedElement) so.plotline.insights.InsightsManager.getInstance().cache.get(new Pair<>(so.plotline.insights.InsightsManager.getInstance().currentScreen, elementId)))
                            .getClass();
                    continue;
                }
                continue;
            }
            try {
                // Visibility is read from the view's accessibility node info, which is recycled
                // once the flag has been copied out.
                AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
                view.onInitializeAccessibilityNodeInfo(info);
                boolean visibleToUser = info.isVisibleToUser();
                info.recycle();
                e0_2.Y();
                if (visibleToUser) {
                    JSONArray marginFilter = target.marginFilter;
                    // Skip views whose bounds fall outside the target's margin filter
                    if (marginFilter != null && !DimenUtils.passesMarginFilter(activity,
                            new ElementBounds(DimenUtils.getViewRect(view), DimenUtils.getViewRect(view))
                                    .withOffsets(offset, offset),
                            marginFilter)) {
                        e0_2.Y();
                        continue;
                    }
                }
                // Zero-size or invisible views are dropped; the margin filter above applies only
                // to views reported visible.
                if (view.getWidth() == 0 || view.getHeight() == 0 || !visibleToUser) {
                    continue;
                }
            } catch (Exception e) {
                // A failure while checking one view skips only that target.
                e.printStackTrace();
                continue;
            }
            visibleTargets.add(target);
        }
        // When the script bridge is active, the visible list and the callback are stored under a
        // random id. Every candidate target, not only the visible ones, is then serialized and
        // posted to the bridge's WebView. With more than 10 callbacks already registered, nothing
        // is posted and this pass does not reschedule.
        if (ScriptBridge.isActive()) {
            e0_2.Y();
            final ListCallback listCallback = new ListCallback(visibleTargets, callback);
            final String callbackId = String.valueOf(new Random().nextInt(10000000));
            if (ScriptBridge.getInstance().callbacks.size() <= 10) {
                ScriptBridge.getInstance().callbacks.put(callbackId, listCallback);
                JSONArray payload = new JSONArray();
                Iterator<FlowTarget> it = targets.iterator();
                while (it.hasNext()) {
                    FlowTarget next = it.next();
                    next.getClass();
                    JSONObject targetJson = new JSONObject();
                    try {
                        targetJson.put("flowId", next.flowId);
                        targetJson.put("clientPageId", next.clientPageId);
                        targetJson.put("clientFragmentId", next.clientFragmentId);
                        targetJson.put("clientElementId", next.clientElementId);
                        targetJson.put("isActiveFlow", next.isActiveFlow);
                        targetJson.put("marginFilter", next.marginFilter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    payload.put(targetJson);
                }
                ScriptBridge.getInstance().webView.post(new ViewPresenceScript(callbackId, payload));
            }
        } else {
            callback.onResult(visibleTargets);
        }
    }

    /**
     * Uses the main looper, so each retry pass runs on the UI thread after retryDelayMs, whatever
     * thread called this.
     */
    public final void scheduleSearch(Context context) {
        new Handler(Looper.getMainLooper()).postDelayed(new ContextRunnable(this, context, 7), so.plotline.insights.InsightsManager.getInstance().retryDelayMs);
    }
}
