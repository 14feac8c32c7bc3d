/*
 * One class answers many unrelated callback interfaces; each interface method casts the two stored
 * arguments to the types that call needs. What firstArg and secondArg must hold therefore depends
 * on which interface an instance is handed out as, and using an instance through a different
 * interface can fail with ClassCastException.
 */
package com.dorvavo.app.helperPackages.cacherepo.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import app.callback.ItemListener;
import app.cache.ErrorCategory;
import app.dispatch3.ActionCallback;
import app.executor.SwitchExecutor;
import app.session.callback.SessionListener;
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType;
import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.garroRoMap.activities.ActivityBusinessAddress;
import com.dorvavo.app.appUseCases.requestMoney.ui.activity.ActivityRequestMoney;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.utils.GrantResult2;
import com.ixlatro.androidSDK.networking.models.survey.Datum;
import com.ixlatro.androidSDK.viewCrawler.RatingBar;
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyFormDialog;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import org.apache.commons.io.function.IOFunction;

import io.reactivex.functions.Consumer;

/*
* Holds two captured values and forwards each callback to its target with them.
* */
public final class CapturedArgsCallback implements
        ItemListener,
        Consumer,
        ActionCallback,
        RatingBar.OnRatingBarChangeListener,
        Continuation,
        IOFunction,
        GoogleMap.OnCameraIdleListener,
        SynchronizationGuard.CriticalSection
{
    /**
     * Typed only as Object; each callback method casts it, so the creator must pass the types that
     * method expects.
     */
    public final Object firstArg;
    public final Object secondArg;

    public CapturedArgsCallback(Object firstArg, Object secondArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Expects an ActivityBusinessAddress and a GoogleMap; when the camera stops moving, the
     * activity updates its marker from that map.
     */
    @Override
    public void onCameraIdle() {
        ((ActivityBusinessAddress) firstArg).updateMarkerFromMap((GoogleMap) secondArg);
    }

    /**
     * Expects an ActivityRequestMoney and an EShareAppType; the emitted value is cast to
     * GrantResult2 and passed with both to the static bridge.
     */
    @Override
    public void accept(Object o) {
        ActivityRequestMoney.bridgeCheckPermissionAndShare((ActivityRequestMoney) firstArg, (EShareAppType) secondArg, (GrantResult2) o);
    }

    /**
     * Both arguments are IOFunctions composed first-then-second, so apply(x) returns
     * secondArg(firstArg(x)); an IOException from either one propagates.
     */
    @Override
    public Object apply(Object o) throws java.io.IOException {
        return ((IOFunction) firstArg).andThen((IOFunction) secondArg).apply(o);
    }

    @Override
    public Object then(Task task) {
        Context context = (Context) firstArg;
        Intent intent = (Intent) secondArg;

        // The task result must be a non-null Integer, or unboxing throws.
        int statusCode = ((Integer) task.getResult()).intValue();
        Task task1 = task;
        // Only status 402 replaces the task with a new messaging-service task; any other status
        // returns the incoming task, so the chain continues with its result.
        if(statusCode == 402) {
            Task task2 = new FcmBroadcastProcessor(context).startMessagingService(context, intent)
                    .continueWith(
                            new SwitchExecutor(1),
                            new androidx.compose.foundation.text.selection.BindFallbackContinuation()
                    );
            task1 = task2;
        }
        return task1;
    }

    /**
     * Expects two Strings captured at creation; the Intent comes in at call time and all three go
     * to configurePspIntent.
     */
    @Override
    public void execute(Object o) {
        ActivityCreateTransaction.configurePspIntent((String) firstArg, (String) secondArg, (Intent)o);
    }

    /**
     * Expects a SessionListener; a non-null value is delivered as CachedData, while null yields
     * only a CachedData session event with no data.
     */
    @Override
    public void onItemSelected(Object data) {
        SessionListener listener = (SessionListener) firstArg;

        if (data != null) listener.deliver(data, ErrorCategory.CachedData);
        else {
            String errorMessage = DorvaVoApplication.appContext.getString(R.string.base_global_error_try_again);
            Throwable error = new Exception(errorMessage);
            listener.onSessionEvent(ErrorCategory.CachedData);
        }
    }

    /**
     * Expects a Dialog and a Datum; each rating change is forwarded with them to SurveyFormDialog.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        SurveyFormDialog.onRatingChanged((Dialog) firstArg, (Datum) secondArg, ratingBar, rating, fromUser);
    }

    /**
     * Expects an EventStore and an Iterable of events, records those events as successful, and
     * returns null since this critical section has no result.
     */
    @Override
    public Object execute() {
        EventStore header = (EventStore) firstArg;
        Iterable events = (Iterable) secondArg;
        header.recordSuccess(events);

        return null;
    }
}
