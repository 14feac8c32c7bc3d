package com.ixlatro.androidSDK.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;

import com.ixlatro.androidSDK.SdkInitialisationSuccessCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The survey SDK's state: the user, the survey language, the config snapshot and the events
 * triggered. Surveys come from the survey server, which cannot be had here, so none is shown.
 */
public final class SdkManagerImpl {
    private final SharedPreferences preferences;
    public final List<String> triggeredEvents = new CopyOnWriteArrayList<>();

    public SdkManagerImpl(Context context) {
        preferences = context.getSharedPreferences("ixlatro_sdk", Context.MODE_PRIVATE);
    }

    public void createUser(String userId) {
        preferences.edit().putString("user_id", userId).apply();
    }

    public void setSurveyLanguage(String language) {
        preferences.edit().putString("survey_language", language).apply();
    }

    public void triggerEvent(String eventName) {
        triggeredEvents.add(eventName);
    }

    /** Closes a survey overlay shown in the window. */
    public static void closeOverlay(WindowManager windowManager, View overlay, View clicked) {
        if (overlay.getParent() != null) {
            windowManager.removeView(overlay);
        }
    }

    /** Keeps the config snapshot and reports the SDK set up. */
    public static void saveConfigSnapshot(SdkManagerImpl manager, String snapshot, SdkInitialisationSuccessCallback callback) {
        manager.preferences.edit().putString("config_snapshot", snapshot).apply();
        callback.onInitialisationSuccess();
    }

    public static void triggerEvent(SdkManagerImpl manager, String eventName) {
        manager.triggerEvent(eventName);
    }

    /** A step done by the survey server, which cannot be had: nothing happens. */
    public static void i(SdkManagerImpl manager, String first, String second, String third) {
    }
}
