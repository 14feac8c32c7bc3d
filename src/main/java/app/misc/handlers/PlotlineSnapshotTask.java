/*
 * Holds two untyped fields whose meaning depends on the entry point, because each method casts
 * owner and state to its own types, so an instance works only for the method whose pair it was
 * built with. updateSettings merges changed attributes into a campaign and posts a widget
 * follow-up to the main thread. captureElements walks the visible view tree and builds a JSON list
 * of identifiable, visible, non-overlapped elements with window positions, then hands it to a
 * script bridge or straight to a tracker. then records a Remote Config fetch outcome in shared
 * preferences, and execute fills an OTP request from two strings.
 */
package app.misc.handlers;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.z_2;

import model.CampaignData;
import app.dispatch3.ActionCallback;
import app.fonts.AllElementsScript;
import app.fonts.PlotlineViewUtils;
import app.fonts.ScriptBridge;
import app.insights.ElementsRequest;
import app.insights.ViewTreeCollector;
import app.plotline.ShareImageCallback;
import app.plotline.store.ScreenCapture;
import app.video.FlowEventTracker;
import app.video.ScreenManager;
import app.video.ViewLoader;
import insights.feedback.FloatingButtonDialog;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction;
import com.dorvavo.app.appUseCases.sendmoney.models.OtpVerifyParams;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import so.plotline.insights.PlotlineWidget;

public final class PlotlineSnapshotTask implements ActionCallback, Continuation, ScreenCapture.Callback {
    public final Object owner;
    public final Object state;

    public PlotlineSnapshotTask(Object owner, Object state) {
        this.owner = owner;
        this.state = state;
    }

    /**
     * The map must be a HashMap of String to String. A key counts as changed when it is absent
     * from the campaign or its value differs. For example, attributes {a=1} with map {a=1, b=2}
     * adds b and posts once, while map {a=1} posts nothing.
     */
    public final void updateSettings(Map map) {
        PlotlineWidget plotlineWidget = (PlotlineWidget) owner;
        CampaignData campaignWidget = (CampaignData) state;
        HashSet<String> hashSet = PlotlineWidget.shownCampaignIds;
        boolean css = false;
        for (String key : (Set<String>) ((HashMap) map).keySet()) {
            String newValue = (String) ((HashMap) map).get(key);
            String oldValue = campaignWidget.attributes.containsKey(key) ? campaignWidget.attributes.get(key) : null;
            if (oldValue == null || !oldValue.equals(newValue)) {
                campaignWidget.attributes.put(key, (String) ((HashMap) map).get(key));
                css = true;
            }
        }

        if (css) {
            // Posts once per call, however many keys changed. The main looper makes the follow-up
            // run on the UI thread.
            new Handler(Looper.getMainLooper()).post(new z_2(plotlineWidget, campaignWidget, 5));
        }
    }

    /**
     * The owner must be the Activity and the state the floating-button dialog. The bitmap is
     * passed to the share callback that the tracker wraps.
     */
    public final void captureElements(Bitmap bmp) {
        Activity activity = (Activity) this.owner;
        FloatingButtonDialog dialog = (FloatingButtonDialog) this.state;
        ViewLoader viewLoader = ScreenManager.getInstance().viewLoader;
        ShareImageCallback shareImageCallback = new ShareImageCallback(activity, dialog, bmp);
        FlowEventTracker flowEventTracker = new FlowEventTracker(activity, shareImageCallback);
        // reading the static field makes sure the collector class is initialized
        final int initMarker = ViewTreeCollector.initMarker;
        // The root defaults to the activity content view. A visible dialog fragment replaces it
        // and also turns on the navigation-bar offset.
        ViewGroup parent = activity.findViewById(android.R.id.content);
        Fragment dialogFragment = ScreenManager.findVisibleDialog();
        int navBarHeight = 0;
        if (dialogFragment != null) {
            parent = (ViewGroup) dialogFragment.getView();
            Resources resources = activity.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                // Converts pixels to density-independent units; for example, 144 px at density 3.0
                // gives 48. The offset stays 0 when no dialog is shown.
                navBarHeight = (int) (resources.getDimensionPixelSize(resourceId) / resources.getDisplayMetrics().density);
            }
        }
        JSONArray jsonArray = new JSONArray();
        ArrayList arrayList = new ArrayList<>();
        // Fragment rectangles are gathered only when the SDK is initialized, because the overlap
        // check below runs under the same condition.
        if (so.plotline.insights.InsightsManager.getInstance().isInitialized) {
            arrayList.addAll(PlotlineViewUtils.getVisibleFragmentRects());
        }

        // Each direct child of the root is expanded by the collector into a flat list of views,
        // and every view is checked independently.
        for (int i = 0; i < parent.getChildCount(); i++) {
            ArrayList<View> views = ViewTreeCollector.collectViews(parent.getChildAt(i));

            for (int j = 0; j < views.size(); j++) {
                View view = views.get(j);
                String elementId = null;

                if (view != null) {
                    // Outside React Native, the id comes from a String tag first, then the
                    // resource entry name, then "CD_" plus the content description for
                    // bottom-navigation items and tabs. For example, a tab described "Home" with
                    // no tag or id becomes "CD_Home". A failed resource lookup is logged and
                    // leaves the id null.
                    if (so.plotline.insights.InsightsManager.getInstance().sdkType == null || !so.plotline.insights.InsightsManager.getInstance().sdkType.equals("REACT_NATIVE")) {
                        if (view.getTag() != null && view.getTag() instanceof String) {
                            elementId = view.getTag().toString();
                        } else if (view.getId() != -1) {
                            try {
                                elementId = view.getResources().getResourceEntryName(view.getId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (elementId == null && (view instanceof BottomNavigationItemView || view instanceof TabLayout.TabView) && view.getContentDescription() != null) {
                            elementId = "CD_" + view.getContentDescription().toString();
                        }
                    } else if (view.getTag() != null && view.getTag() instanceof String) {
                        elementId = view.getTag().toString();
                    } else {
                        elementId = PlotlineViewUtils.getNativeViewTag(view);
                    }
                }

                // Views with no resolvable id are never reported.
                if (elementId != null) {
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    JSONObject jsonElement = new JSONObject();

                    try {
                        // The floating button's own views are skipped so it never appears in the
                        // element list.
                        if (elementId.contains("plotlinefloatingbutton")) {
                            continue;
                        }

                        String fragment = "";
                        // In NATIVE mode without a dialog, the name is that of the last visible
                        // fragment whose lookup by this id returns this exact view. A navigation
                        // host is first replaced by its primary navigation fragment. If no
                        // fragment matches, the name stays empty.
                        if ("NATIVE".equals(so.plotline.insights.InsightsManager.getInstance().sdkType) && dialogFragment == null) {
                            try {
                                Iterator<Fragment> fragmentIterator = PlotlineViewUtils.getVisibleFragments().iterator();

                                while (fragmentIterator.hasNext()) {
                                    Fragment myFragment = fragmentIterator.next();
                                    if (myFragment instanceof NavHostFragment) {
                                        myFragment = ((NavHostFragment) myFragment).getChildFragmentManager().getPrimaryNavigationFragment();
                                    }

                                    if (myFragment != null && myFragment.isVisible() && myFragment.getView() != null && PlotlineViewUtils.findViewByTagOrName(activity, myFragment.getView(), elementId) != null && PlotlineViewUtils.findViewByTagOrName(activity, myFragment.getView(), elementId) == view) {
                                        fragment = myFragment.getClass().getSimpleName();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("NATIVE".equals(so.plotline.insights.InsightsManager.getInstance().sdkType) && dialogFragment != null) {
                            fragment = dialogFragment.getClass().getSimpleName();
                        }

                        jsonElement.put("clientElementId", elementId);
                        jsonElement.put("clientFragmentId", fragment);
                        if (view instanceof PlotlineWidget) {
                            jsonElement.put("isWidget", true);
                        } else {
                            jsonElement.put("isWidget", false);
                        }

                        JSONObject position = new JSONObject();
                        position.put("x", location[0]);
                        // The y coordinate is shifted by the navigation-bar offset, which is
                        // nonzero only when a dialog is shown.
                        position.put("y", location[1] + navBarHeight);
                        position.put("width", view.getWidth());
                        position.put("height", view.getHeight());
                        jsonElement.put("position", position);
                        // Zero-sized views and views that accessibility reports as not visible to
                        // the user are left out of the array.
                        if (view.getHeight() != 0 && view.getWidth() != 0) {
                            AccessibilityNodeInfo accessibilityNodeInfo = AccessibilityNodeInfo.obtain();
                            view.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
                            if (accessibilityNodeInfo.isVisibleToUser()) {
                                accessibilityNodeInfo.recycle();
                                // When the SDK is initialized, an element covered by a fragment
                                // rectangle is dropped even though it is visible.
                                if (so.plotline.insights.InsightsManager.getInstance().isInitialized && PlotlineViewUtils.isOverlapped(view, fragment, arrayList)) {
                                    continue;
                                }

                                jsonArray.put(jsonElement);
                            }
                        }
                    } catch (Exception e) {
                        // Any JSON or lookup failure drops only this element, and the scan
                        // continues.
                        continue;
                    }
                }
            }
        }

        // When the script bridge is active, results go through the web view. A random key below
        // 10,000,000 registers the callback, and a script keyed by it is posted. If more than 10
        // callbacks are pending, nothing is registered and the tracker receives no data.
        if (ScriptBridge.isActive()) {
            ElementsRequest elementsCallback = new ElementsRequest(jsonArray, flowEventTracker);
            String key = String.valueOf((new Random()).nextInt(10000000));
            if (ScriptBridge.getInstance().callbacks.size() <= 10) {
                ScriptBridge.getInstance().callbacks.put(key, elementsCallback);
                ScriptBridge.getInstance().webView.post(new AllElementsScript(key));
            }
        } else {
            // Without the bridge, the tracker gets the array directly and synchronously.
            flowEventTracker.onData(jsonArray);
        }

    }

    /**
     * A success writes status -1 and the fetch time from state. A throttled failure writes 2, and
     * any other failure writes 1. A failed task with a null exception writes nothing. The task is
     * returned unchanged so the chain continues.
     */
    @Override
    public final Object then(Task task) {
        ConfigFetchHandler handler = (ConfigFetchHandler) owner;
        Date date = (Date) state;

        final int[] k = ConfigFetchHandler.k;
        if (task.isSuccessful()) {
            ConfigSharedPrefsClient prefsClient = handler.h;
            // Edits are made while holding the prefs client lock, so they are serialized with
            // other writers that use the same lock.
            synchronized (prefsClient.b) {
                prefsClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception e = task.getException();
            if (e != null) {
                if (e instanceof FirebaseRemoteConfigFetchThrottledException) {
                    ConfigSharedPrefsClient prefsClient = handler.h;
                    synchronized (prefsClient.b) {
                        prefsClient.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    ConfigSharedPrefsClient prefsClient = handler.h;
                    synchronized (prefsClient.b) {
                        prefsClient.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }

    @Override
    public void execute(Object obj) {
        OtpVerifyParams otpRequest = (OtpVerifyParams) obj;
        // The owner and state are the two strings passed to the fill helper, in that order.
        ActivityCreateTransaction.fillOtpRequest((String)this.owner, (String)this.state, otpRequest);
    }
}
