/*
 * Tracks the foreground activity and whether the whole app has left the foreground. Resume and
 * pause of any activity that is not an InternalActivity set the current activity and screen,
 * attach or detach a BackPressCallback, close a showing campaign dialog on pause, and run
 * registered callbacks. Start and stop keep a count of started activities. When the count drops to
 * zero, a DeferredAction is posted on the main thread 200 ms later, and a start before then
 * cancels it.
 */
package so.plotline.insights;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.e0_2;
import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.geo.DeferredAction;
import ui.InternalActivity;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Last activity passed to handleResumedActivity; pause, stop and destroy do not clear it.
     */
    public Activity currentActivity;
    /**
     * Runnables run on each resume or pause, held weakly; an entry whose target was collected is
     * skipped but stays in the list.
     */
    public final ArrayList<WeakReference<Runnable>> resumeCallbacks = new ArrayList<>();
    public final ArrayList<WeakReference<Runnable>> pauseCallbacks = new ArrayList<>();
    /**
     * Activities between start and stop; going from A to B runs A pause, B start (2), A stop (1),
     * so it reaches 0 only when none is started.
     */
    public int startedCount = 0;
    public boolean isFirstStart = true;
    public DeferredAction backgroundCheck = null;
    /**
     * Main-looper handler, so the delayed check runs on the UI thread and removeCallbacks works on
     * the same queue it was posted to.
     */
    private final Handler backgroundHandler = new Handler(Looper.getMainLooper());
    /**
     * Set on each resume of a FragmentActivity and removed and cleared in onActivityPaused.
     */
    private BackPressCallback backPressCallback = null;

    public static void reportCurrentScreen() { // dismisses the campaign dialog if it is showing
        if (CampaignLauncher.getInstance().dialog!=null && CampaignLauncher.getInstance().dialog.isShowing()){
            // Passes the campaign id, or an empty string when there is no campaign or it has no
            // id.
            CampaignLauncher.getInstance().dialog.performAction(CampaignLauncher.getInstance().campaign != null && CampaignLauncher.getInstance().campaign.id != null ? CampaignLauncher.getInstance().campaign.id : "", true,false);
        }
    }

    public final void handleResumedActivity(Activity activity)
    {
        currentActivity = activity;
        //check if sdkType is Native and then update the screen value
        if(InsightsManager.getInstance().sdkType.equals("NATIVE")){
            InsightsManager.setCurrentScreen(activity.getLocalClassName());
        }
        else{
            // Otherwise the activity class name is not used; the stored screen name is re-applied
            // unless it is empty.
            if(!InsightsManager.getInstance().currentScreen.isEmpty()){
                InsightsManager.setCurrentScreen(InsightsManager.getInstance().currentScreen);
            }
        }

        CampaignLauncher.addWindowFocusListener(activity);

        activity.getLocalClassName();

        e0_2.Y();

        if(activity instanceof FragmentActivity){
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            OnBackPressedDispatcher onBackPressedDispatcher = fragmentActivity.getOnBackPressedDispatcher();
            // Keeping the new callback in the field lets onActivityPaused detach it from this
            // dispatcher.
            backPressCallback = new BackPressCallback(fragmentActivity);
            onBackPressedDispatcher.addCallback(backPressCallback);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        try {
            startedCount++;
            if (isFirstStart) {
                isFirstStart = false;
            }
            // Cancels the check posted when the count hit zero, so a stop then start within 200 ms
            // never counts as leaving the foreground.
            if (backgroundCheck != null) {
                backgroundHandler.removeCallbacks(backgroundCheck);
                backgroundCheck = null;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Internal screens are skipped, so they never become currentActivity or fire the
        // callbacks.
        if(activity instanceof InternalActivity)
            return;

        handleResumedActivity(activity);

        // An exception from one callback is printed and ends the loop, so later callbacks in the
        // list do not run.
        try {
            // Call all the callbacks
            for (final WeakReference<Runnable> ref : resumeCallbacks) {
                final Runnable cb = ref.get();
                if (cb != null){
                    cb.run();
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if(activity instanceof InternalActivity)
            return;

        // Pairs with the add on resume; without it each resume would stack another callback on the
        // same dispatcher.
        if (backPressCallback != null) {
            backPressCallback.remove();
            backPressCallback = null;
        }

        reportCurrentScreen();

        if (InsightsManager.getInstance().scrollTracker != null)
            InsightsManager.getInstance().scrollTracker.stopped = true;


        try {
            // Call all the callbacks
            for (final WeakReference<Runnable> ref : pauseCallbacks) {
                final Runnable cb = ref.get();
                if (cb != null){
                    cb.run();
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        try {
            startedCount--;
            // Zero started activities means nothing is in the foreground; the 200 ms delay lets a
            // quick restart cancel the check.
            if (startedCount == 0) {
                backgroundCheck = new DeferredAction(this, 5);
                backgroundHandler.postDelayed(backgroundCheck, 200);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
