/*
 * Keeps process-wide shared state in one lazily built singleton: defaults, user and device info,
 * the flow session read by ActionClickHandler, and flags such as isMuted and isPaused. Static
 * helpers forward identify and track calls and copy colour and text styles into UiStyles' static
 * fields. On each screen change they also swap the scroll tracker attached to the current
 * activity's view tree. initDatabase builds the Room database once, with migrations covering
 * schema versions 1 to 6.
 */
package so.plotline.insights;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.activity.e0_2;
import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import data.IdentifyUserTask;
import app.plotline.store.WidgetData;

import app.plotline.PlotlineTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import model.UserProfile;
import model.CampaignSession;
import model.DeviceInfo;
import model.StateHolder;
import model.TextElement;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Database.UserDatabase;

import app.scope.ForwardingTypedValue;

import app.fonts.UiStyles;

import app.insights.DecisionEventQueue;
import app.insights.EventStore;
import app.insights.ScrollListener;
import app.insights.FlowElementSearch;

public final class InsightsManager {
    public static InsightsManager instance;

    /**
     * Tracker for the current screen. setCurrentScreen stops and detaches it before installing a
     * new one.
     */
    public FlowElementSearch scrollTracker;
    public DecisionEventQueue decisionQueue;
    public UserDatabase database;
    /**
     * Source of the current activity. While it is null, getActivity and getFragments both return
     * null.
     */
    public ActivityLifecycleTracker activityRef;
    public ArrayList eventQueue;
    public ArrayList pendingEvents;
    public JSONObject initData;
    public ArrayList history;
    public UiStyles studyStyles;
    public int currentSlideIndex;
    public Boolean enabled;
    public String userId;
    public String currentScreen;
    public String sdkType;
    /**
     * Optional marker whose view shows the current screen name without its prefix. When it is
     * null, no label is updated.
     */
    public CampaignLauncher.Marker titleView;
    public HashMap cache;
    public HashSet seenIds;
    public List<WidgetData> widgets;
    public EventStore session;
    public JSONObject pendingPayload;
    public int pendingCount;
    public String apiKey;
    public String packageName;
    public String baseUrl;
    public Boolean isReady;
    /**
     * Cleared by ActionClickHandler and AlertPresenter, and read together with isPaused by
     * isSuppressed.
     */
    public Boolean isMuted;
    /**
     * AlertPresenter shows no dialog while this is true.
     */
    public Boolean isPaused;
    public Boolean isInitialized;
    public Boolean isNetworkEnabled;
    public Boolean isAnalyticsEnabled;
    public Boolean isTestMode;
    public long retryDelayMs;
    public long flushIntervalMs;
    public UserProfile profile;
    public DeviceInfo deviceInfo;
    public String locale;
    public Set<String> dismissedStoryIds;
    public Set<String> completedStoryIds;
    public HashMap<String, ArrayList<JSONObject>> eventsByCategory;
    public String lastAction;
    public Set<String> activeIds;
    /**
     * onEventRecorded counts events only while this is non-zero.
     */
    public int visibleCount;
    public int eventCount;
    public Set<String> trackedIds;
    public Set<String> suppressedIds;
    public ForwardingTypedValue cacheStore;
    /**
     * Shared flow session whose flowId and flowName go into every click report from
     * ActionClickHandler.
     */
    public CampaignSession carouselState;
    public StateHolder stateStore;

    /**
     * Creates the singleton on first call and sets every flag, set and map to a default.
     * activityRef, database and scrollTracker stay null until assigned. Later calls return the
     * same object.
     */
    public static InsightsManager getInstance() {
        if (instance == null) {
            InsightsManager inst = new InsightsManager();
            inst.apiKey = "";
            inst.baseUrl = "https://api.acme.example";
            // One boxed false is shared by several flags. Boolean is immutable, so assigning a new
            // value to one flag leaves the others unchanged.
            Boolean bFalse = false;
            inst.isReady = bFalse;
            inst.isMuted = bFalse;
            inst.isPaused = bFalse;
            inst.isInitialized = bFalse;
            inst.isAnalyticsEnabled = inst.isNetworkEnabled = true;
            inst.isTestMode = bFalse;
            inst.retryDelayMs = 1000L;
            inst.flushIntervalMs = 500L;
            UserProfile p = new UserProfile();
            p.refId = ""; p.deviceId = "";
            inst.profile = p;
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.model = "";
            deviceInfo.osVersion = "0";
            deviceInfo.manufacturer = "";
            deviceInfo.brand = "";
            deviceInfo.appVersion = "";
            inst.deviceInfo = deviceInfo;
            inst.locale = "en";
            inst.dismissedStoryIds = new HashSet<>();
            inst.completedStoryIds = new HashSet<>();
            inst.eventsByCategory = new HashMap<>();
            inst.lastAction = "NONE";
            inst.activeIds = new HashSet<>();
            inst.visibleCount = 0;
            inst.eventCount = 0;
            inst.trackedIds = new HashSet<>();
            inst.suppressedIds = new HashSet<>();
            ForwardingTypedValue csm = new ForwardingTypedValue();
            csm.delegate = new HashMap<>();
            csm.type = new HashMap<>();
            inst.cacheStore = csm;
            CampaignSession ss = new CampaignSession();
            ss.sessionCache = new ConcurrentHashMap<>();
            ss.stepCache = new HashMap<>();
            ss.steps = new ArrayList<>();
            ss.currentStepIndex = 0;
            ss.flowId = "";
            ss.flowName = "";
            inst.carouselState = ss;
            StateHolder sh = new StateHolder();
            sh.stateByKey = new HashMap<>();
            sh.stateByName = new HashMap<>();
            inst.stateStore = sh;
            inst.eventQueue = new ArrayList<>();
            inst.pendingEvents = new ArrayList<>();
            inst.initData = new JSONObject();
            inst.history = new ArrayList<>();
            inst.studyStyles = new UiStyles();
            inst.currentSlideIndex = -1;
            inst.enabled = bFalse;
            inst.userId = "";
            inst.currentScreen = "";
            inst.sdkType = "NATIVE";
            inst.titleView = null;
            inst.cache = new HashMap<>();
            inst.seenIds = new HashSet<>();
            new ArrayList<>();
            inst.pendingPayload = null;
            inst.pendingCount = 0;
            instance = inst;
        }
        return instance;
    }

    /**
     * A null object is ignored; otherwise the JSON is wrapped in an IdentifyUserTask.
     */
    public static void identifyUser(JSONObject json) {
        if (json != null) {
            androidx.compose.animation.core.f_2.a(new IdentifyUserTask(json));
        }
    }

    /**
     * Copies colour values into UiStyles' static fields. A value is kept only if
     * UiStyles.isHexColor accepts it and its key is one of the ten listed names, and a JSON error
     * on one key does not stop the loop. Example: {"title":"#FF0000","foo":"#000000"} sets only
     * titleKey.
     */
    public static void applyStyles(JSONObject json) {
        if (json != null) {
            Iterator<String> keyIt = json.keys();
            while (keyIt.hasNext()) {
                String key = keyIt.next();
                try {
                    String val = json.getString(key);
                    if (UiStyles.isHexColor(val)) {
                        switch (key) {
                            case "title":
                                UiStyles.titleKey = val;
                                break;
                            case "description":
                                UiStyles.descriptionKey = val;
                                break;
                            case "optionText":
                                UiStyles.optionTextKey = val;
                                break;
                            case "buttonText":
                                UiStyles.buttonTextKey = val;
                                break;
                            case "background":
                                UiStyles.backgroundKey = val;
                                break;
                            case "optionBackground":
                                UiStyles.optionBackgroundKey = val;
                                break;
                            case "optionBorder":
                                UiStyles.optionBorderKey = val;
                                break;
                            case "buttonBackground":
                                UiStyles.buttonBackgroundKey = val;
                                break;
                            case "progressValue":
                                UiStyles.progressValueKey = val;
                                break;
                            case "progressBackground":
                                UiStyles.progressBackgroundKey = val;
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The four text styles are read in one try block after the colours. A malformed style
            // stops the styles after it but keeps those set before it.
            try {
                if (json.has("studyTitleStyle"))
                    UiStyles.titleStyle = new TextElement(json.getJSONObject("studyTitleStyle"));
                if (json.has("studyDescriptionStyle"))
                    UiStyles.descriptionStyle = new TextElement(json.getJSONObject("studyDescriptionStyle"));
                if (json.has("studyOptionStyle"))
                    UiStyles.optionTextStyle = new TextElement(json.getJSONObject("studyOptionStyle"));
                if (json.has("studyButtonStyle"))
                    UiStyles.buttonTextStyle = new TextElement(json.getJSONObject("studyButtonStyle"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the new state first; only on pausing is the current screen reported through
     * ActivityLifecycleTracker.
     */
    public static void setPaused(Boolean newState) {
        getInstance().isPaused = newState;
        if (newState) {
            ActivityLifecycleTracker.reportCurrentScreen();
        }
    }

    /**
     * Null names are dropped. The properties, which may be null, go to PlotlineTracker as given.
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        if (eventName != null) {
            PlotlineTracker.trackEvent(eventName, properties);
        }
    }

    public static void setCurrentScreen(String screenName) {
        if (screenName != null) {
            // Screen names are stored with an "a:" prefix; the overlay shows them without it.
            if (!screenName.startsWith("a:")) {
                // Example: "Home" is stored as "a:Home" and the label shows "Home"; "a:Home" is
                // left as it is.
                screenName = "a:".concat(screenName);
            }
            InsightsManager manager = getInstance();
            manager.currentScreen = screenName;
            CampaignLauncher.Marker marker = manager.titleView;
            if (marker != null) {
                ((TextView) ((androidx.compose.ui.graphics.colorspace.o_2) marker).b)
                        .setText(screenName == null ? "" : screenName.startsWith("a:") ? screenName.substring(2) : screenName);
            }
            // screenName is non-null here, so every screen change is tracked as an event named
            // with its prefix.
            if (screenName != null) {
                PlotlineTracker.trackEvent(screenName, null);
            }
            // Stop the previous screen's scroll tracker and start one for the new screen.
            if (getInstance().scrollTracker != null) {
                getInstance().scrollTracker.stopped = true;
                Activity previous = getInstance().getActivity();
                if (previous != null) {
                    previous.getWindow().getDecorView().getViewTreeObserver()
                            .removeOnScrollChangedListener(getInstance().scrollTracker.scrollListener);
                }
            }
            InsightsManager current = getInstance();
            // Each screen gets a new tracker that starts with no active flow keys and lastScrollTime 0.
            FlowElementSearch tracker = new FlowElementSearch();
            tracker.activeFlowKeys = new HashSet<>();
            tracker.stopped = false;
            tracker.lastScrollTime = 0L;
            tracker.pageId = screenName;
            // The tracker keeps this listener in scrollListener, so a later screen change can
            // remove the same instance.
            ScrollListener listener = tracker.scrollListener = new ScrollListener(tracker);
            Activity activity = getInstance().getActivity();
            // Without a current activity the tracker is still installed, but no scroll listener is
            // attached.
            if (activity != null) {
                activity.getWindow().getDecorView().getViewTreeObserver().addOnScrollChangedListener(listener);
            }
            current.scrollTracker = tracker;
            getInstance().scrollTracker.searchElements(null);
        }
    }

    /**
     * Returns null when no activity is known and an empty list for an activity that is not a
     * FragmentActivity. Otherwise it returns a new list of the support fragment manager's
     * fragments.
     */
    public final ArrayList getFragments() {
        ActivityLifecycleTracker ref = this.activityRef;
        if (ref == null || ref.currentActivity == null) return null;
        ArrayList fragments = new ArrayList();
        Activity activity = ref.currentActivity;
        if (activity != null && (activity instanceof FragmentActivity)) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            fragments.addAll(fragmentActivity.getSupportFragmentManager().getFragments());
        }
        return fragments;
    }

    public final Activity getActivity() {
        ActivityLifecycleTracker ref = this.activityRef;
        if (ref == null) return null;
        Activity a = ref.currentActivity;
        if (a == null) return null;
        return a;
    }

    /**
     * True while either the mute flag or the pause flag is set.
     */
    public final Boolean isSuppressed() {
        return isMuted || isPaused;
    }

    /**
     * Counts the event and calls e0_2.Y only while visibleCount is non-zero. Any exception from
     * either step is dropped.
     */
    public final void onEventRecorded() {
        try {
            if (visibleCount != 0) {
                eventCount++;
                e0_2.Y();
            }
        } catch (Exception unused) {}
    }

    /**
     * synchronized together with the null check, so concurrent callers build the database only
     * once. The application context keeps it from being tied to one activity's lifetime.
     */
    public final synchronized void initDatabase(Context context) {
        if (database != null) return;
        Migration1To2 m1 = new Migration1To2(1, 2);
        Migration2To3 m2 = new Migration2To3(2, 3);
        Migration3To4 m3 = new Migration3To4(3, 4);
        Migration4To5 m4 = new Migration4To5(4, 5);
        Migration5To6 m5 = new Migration5To6(5, 6);
        RoomDatabase.Builder<UserDatabase> builder = Room.databaseBuilder(
                context.getApplicationContext(),
                UserDatabase.class,
                "event-db-4"
        );
        // Room chains these steps in order. For example, a version 3 file runs 3 to 4, 4 to 5 and
        // 5 to 6 when opened.
        builder.addMigrations(m1, m2, m3, m4, m5);
        database = builder.build();
    }
}
