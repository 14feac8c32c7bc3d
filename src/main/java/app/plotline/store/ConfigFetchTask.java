/*
 * Picks one campaign config for a widget from cached data. On a background thread it loads the
 * stored JSON array for configKey, walks it in order and returns the first config that passes the
 * activity, freshness and target checks. On the main thread it hands that config to the widget
 * held by the listener. Inactive non-smart configs are reported once through PlotlineApi and never
 * returned, and for smart-trigger configs the action list is filtered in place before return; any
 * exception while scanning ends the search with a null result.
 */
package app.plotline.store;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;

import app.fonts.StoryMediaLoader;

import org.json.JSONArray;

import model.CampaignAction;
import model.CampaignConfig;
import model.CampaignData;
import model.CampaignTriggers;

import network2.PlotlineApi;

import so.plotline.insights.InsightsManager;
import so.plotline.insights.PlotlineWidget;

import app.presenters.TaskRunnable;

import app.plotline.WidgetActionTask;

public final class ConfigFetchTask extends AsyncTask<Void, Void, CampaignConfig> {

    /**
     * Process-wide set, shared by every task, of config ids already reported as control group; it
     * keeps trackControlGroup to one call per id while that id stays in the set.
     */
    public static final HashSet<String> shownIds = new HashSet<>();

    public final String configKey;
    public final ResultCallback listener;

    /**
     * Stores the key and listener and initialises the database on the calling thread before the
     * task runs, because doInBackground reads InsightsManager's database.
     */
    public ConfigFetchTask(Context context, String CONFIG_PREF, androidx.compose.ui.graphics.colorspace.o_2 listener) {
        configKey = CONFIG_PREF;
        this.listener = listener;
        InsightsManager.getInstance().initDatabase(context);
    }

    @Override
    public final CampaignConfig doInBackground(Void... voids) {
        try {
            WidgetData entity = ((WidgetDataDaoImpl) InsightsManager.getInstance().database.widgetDataDao()).findByKey(configKey);
            // No stored row for this key means no campaign, and onPostExecute then receives null.
            if (entity == null) return null;
            JSONArray configs = new JSONArray(entity.widgetData);

            for (int i = 0; i < configs.length(); i++) {
                CampaignConfig config = new CampaignConfig(configs.getJSONObject(i));

                Boolean active = config.active;
                CampaignTriggers triggers = config.triggers;
                CampaignData campaignData = config.data;

                // Active campaigns with neither enabled data nor smart triggers are skipped.
                if (!(campaignData != null && campaignData.enabled || triggers.smart) && active) {
                    continue;
                }

                // Staleness check: if lastUpdated was 10 000 ms ago and the timeout is 5 000, the
                // difference exceeds the timeout and the config is skipped; a difference equal to
                // the timeout still passes.
                if (System.currentTimeMillis() - entity.lastUpdated > config.timeout) {
                    androidx.activity.e0_2.Y();
                    continue;
                }

                androidx.activity.e0_2.Y();
                // Target matching comes after the freshness check, so stale configs are never
                // matched.
                boolean matchesTarget = AppUtils.matchesTarget(config.target);
                if (!matchesTarget) {
                    continue;
                }

                if (!triggers.smart) {
                    // Inactive campaigns are reported once per id and not shown.
                    if (!active) {
                        if (!shownIds.contains(config.id)) {
                            PlotlineApi.trackControlGroup(config.id);
                            shownIds.add(config.id);
                        }
                        continue;
                    }

                    // The first active, fresh, matching non-smart config wins; later entries in
                    // the array are not examined.
                    return config;
                } else {
                    // Keep only the actions whose target matches.
                    ArrayList<CampaignAction> matchedActions = new ArrayList<>();
                    for (CampaignAction action : triggers.actions) {
                        if (AppUtils.matchesTarget(action.target)) {
                            matchedActions.add(action);
                        }
                    }
                    // The filter rewrites the config's own action list, so the returned config
                    // carries only the matched actions.
                    triggers.actions.clear();
                    triggers.actions.addAll(matchedActions);

                    if (triggers.actions.size() == 0) {
                        // There are no matching actions, don't show this campaign.
                        continue;
                    }

                    return config;
                }
            }
        } catch (Exception e) {
            // Any exception is logged, and the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(CampaignConfig config) {
        super.onPostExecute(config);
        // Runs on the main thread; without a listener the result is dropped.
        if (listener != null) {
            PlotlineWidget widget = (PlotlineWidget) ((androidx.compose.ui.graphics.colorspace.o_2) listener).b;
            if (config != null) {
                CampaignData data = config.data;
                // A config is acted on only if it has data or smart triggers; otherwise control
                // falls through to the widgetId step below, as it does for a null config.
                if (data != null || config.triggers.smart) {
                    androidx.activity.e0_2.Y();
                    String type = config.type;
                    // DEFAULT prepares story media with the widget as the target, STORIES posts a
                    // TaskRunnable to the main looper, and any other type does nothing.
                    if (!type.equals("DEFAULT")) {
                        if (!type.equals("STORIES")) {
                            return;
                        }
                        new Handler(Looper.getMainLooper()).post(new TaskRunnable(widget, config, 6));
                        return;
                    }
                    widget.campaignId = config.id;
                    StoryMediaLoader.prepareStories(widget.getContext(), data, new WidgetActionTask(widget, data, config, 0));
                    return;
                }
            }
            String widgetId = widget.widgetId;
            androidx.activity.e0_2.Y();
        }
    }

    /**
     * Declares no methods; onPostExecute reaches the widget through a cast rather than through a
     * callback.
     */
    public interface ResultCallback {
    }
}
