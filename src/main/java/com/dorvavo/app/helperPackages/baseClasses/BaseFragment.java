/*
 * Fragment base that keeps the attached Context for keyboard control, shows coloured, centred
 * snackbars only when the fragment, view and message are usable, and forwards analytics calls to
 * BPAnalyticsHelper. mContext is set in onAttach and never cleared in this class, so the keyboard
 * helpers that check it skip their work only before the first attach.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

/**
 * Base fragment that defines some common behaviour for keyboard, snackbar and analytics
 */

public abstract class BaseFragment extends Fragment {

    protected Context mContext;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Hides the soft keyboard using v's window token; a null view, or a fragment that was never
     * attached, does nothing.
     */
    public void hideKeyboard(View v) {
        if (v != null && mContext != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    public void showKeyboard(final View v) {
        if (v != null && mContext != null) {
            // The focus and show request run 50 ms later on the view's message queue, and mContext
            // is read again at that time.
            v.postDelayed(() -> {
                v.requestFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(v, 0);
                }
            }, 50);
        }
    }

    /**
     * v is not used; the answer comes from whether the input method manager is currently accepting
     * text, and mContext must be non-null.
     */
    public boolean isKeyboardOpen(View v) {
        return ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).isAcceptingText();
    }

    /**
     * Runs the runnable at once on the calling thread, and only while getContext is non-null;
     * otherwise the runnable is dropped, not queued.
     */
    public final void onContextAttached(Runnable runnable) {
        if (getContext() != null) {
            runnable.run();
        }
    }

    public void showSnackBar(View coordinatorLayout, String message, Boolean length, Boolean error) {
        // Return in case of null activity.
        // Only show Snackbar if message is valid
        if (getActivity() == null || getContext() == null || coordinatorLayout == null || !StringUtils2.isValidText(message))
            return;

        // Example: length false with error true gives a short red bar; length true with error
        // false gives a long green one.
        int snackBarTime = BaseTransientBottomBar.LENGTH_SHORT;
        if (length) {
            snackBarTime = BaseTransientBottomBar.LENGTH_LONG;
        }

        Snackbar snackbar = Snackbar.make(coordinatorLayout, message, snackBarTime);
        View snackbarView = snackbar.getView();

        int color = error ? com.dorvavo.widgets.R.color.red5 : com.dorvavo.widgets.R.color.green;

        snackbarView.setBackgroundColor(getResources().getColor(color));
        TextView textView = snackbarView.findViewById(com.cashfree.pg.api.R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    public void recordEvent(String eventName) {
        BPAnalyticsHelper.getInstance().recordSimpleEvent(eventName);
    }

    public void trackScreenView(String screenName) {
        BPAnalyticsHelper.getInstance().recordScreenVisited(screenName);
    }

    public void recordEventWithParams(String eventName, HashMap<String, Object> eventParams) {
        BPAnalyticsHelper.getInstance().trackEventWithNfcSupport(eventName,eventParams);
    }
}
