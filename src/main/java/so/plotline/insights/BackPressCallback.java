/*
 * Back handler that ActivityLifecycleTracker adds on resume. It closes any showing campaign
 * dialog, then disables itself before calling onBackPressed, so the next handler or the default
 * back action runs instead of this one.
 */
package so.plotline.insights;

import android.os.Handler;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.m_2;

public final class BackPressCallback extends OnBackPressedCallback {
    public final FragmentActivity activity;

    public BackPressCallback(FragmentActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        ActivityLifecycleTracker.reportCurrentScreen();

        setEnabled(false);
        activity.onBackPressed();
        new Handler().postDelayed(new m_2(this,5),200);
    }
}
