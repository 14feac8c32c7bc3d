/*
 * Bundles four unrelated callbacks in one class, each casting the shared subject and extra fields
 * to its own types. An instance must therefore be built with the pair its receiving callback
 * expects, or the casts throw ClassCastException. The callbacks do not call one another; each is
 * complete on its own.
 */
package com.dorvavo.app.helperPackages.location.handlers;

import android.app.Activity;
import android.app.Dialog;

import com.dorvavo.app2.appUseCases.notification.presenter.CleverTapNotificationPresenter;

import app.dispatch3.ActionCallback;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import insights.feedback.FeedbackBottomSheet;


import java.util.List;
import java.util.Map;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.json.JSONException;
import org.json.JSONObject;

import campaigns.PlotlineStudy;

import app.fonts.StoryMediaLoader;
import app.plotline.PlotlineTracker;

/**
 * Shared implementation of several callbacks; each callback interprets subject and extra in its own way
 */
public final class DeferredActionRunner implements ActionCallback, ObservableOnSubscribe, IOSupplier, StoryMediaLoader.OnDoneCallback {
    
    public final Object subject;
    public final Object extra;

    /**
     * @param subject Instance to trigger events on
     * @param extra Data to apply with the change
     */
    public DeferredActionRunner(Object subject, Object extra) {
        this.subject = subject;
        this.extra = extra;
    }

    @Override
    public final void onComplete() {
    	// These casts sit outside the try, so a wrong subject or extra type propagates, while
    	// failures inside the try are printed and swallowed.
    	Dialog dialog = (FeedbackBottomSheet) subject;
        String studyId = (String) extra;

    	try {
    		// The shown event is tracked only if showing the dialog returns without throwing.
    		dialog.show();
    		PlotlineStudy study = (PlotlineStudy) ((Map) so.plotline.insights.InsightsManager.getInstance().cacheStore.delegate).get(studyId);
    		JSONObject props = new JSONObject();
		    props.put("studyId", studyId);
		    PlotlineTracker.trackEvent("Plotline Study Shown", props);
	    } catch (Exception e) {
    		e.printStackTrace();
	    }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws JSONException {
        // subject is the list and extra the presenter; parsing and emitting happen in
        // emitParsedInbox.
        CleverTapNotificationPresenter.emitParsedInbox((List) subject, (CleverTapNotificationPresenter) extra, emitter);
    }

    @Override
    public final void execute(Object subject) {
        // The method argument shadows the field: the field holds the LocationHelper, extra holds
        // the permission array and the argument is the activity.
        LocationHelper helper = (LocationHelper) this.subject;
        String[] permissions = (String[]) extra;
        Activity activity = (Activity) subject;
        if (helper.listener != null) {
            // Uses the same test as LocationHelper.onRequestPermissionsResult: no rationale after
            // a denial means the user chose not to be asked again. Only the first permission is
            // checked, so permissions must be non-empty.
            if (!activity.shouldShowRequestPermissionRationale(permissions[0])) {
                helper.listener.onLocationPermissionNeverAsk();
            } else {
                helper.listener.onLocationPermissionDenied();
            }
        }
    }

    @Override
    public final Object get() throws java.io.IOException {
        // IOFunction.compose returns a supplier that applies the function to the result of extra's
        // get, so this returns subject.apply(extra.get()). IOExceptions from either step pass
        // through.
        return ((IOFunction) subject).compose((IOSupplier) extra).get();
    }
}
