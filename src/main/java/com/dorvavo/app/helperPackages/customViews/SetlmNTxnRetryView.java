/*
 * Shows a status message with a retry link that can be shown or hidden for each message. Clicks on
 * the link go to a DispatchingClickListener built with this view and kind 8. setRetryAction stores
 * the given Runnable in the public retryAction field.
 */
package com.dorvavo.app.helperPackages.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvavo.app.R;

import app.garroro.listeners.DispatchingClickListener;

/**
 * Displays a message and an optional retry button.
 */
public class SetlmNTxnRetryView extends FrameLayout {
    public final TextView messageTv;

    public final TextView retryTv;
    public Runnable retryAction = null;

    public SetlmNTxnRetryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with attachToRoot false and then calling addView gives the child layout params
        // generated by this FrameLayout before it is added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.setlm_n_txn_retry_view, this, false);
        addView(view);

        messageTv = view.findViewById(R.id.textViewMessage);
        retryTv = view.findViewById(R.id.textViewRetryNow);

        retryTv.setOnClickListener(new DispatchingClickListener(this, 8));
    }

    /**
     * message must not be null, since isEmpty is called on it. GONE removes the retry link from
     * the layout rather than only hiding it.
     */
    public final void showMessage(String message, boolean showRetry) {
        if (!showRetry) {
            retryTv.setVisibility(GONE);
        } else {
            retryTv.setVisibility(VISIBLE);
        }
        // an empty message falls back to the default failure text
        if (message.isEmpty()) {
            messageTv.setText(getContext().getString(R.string.unable_to_load_data));
        } else {
            messageTv.setText(message);
        }
    }

    public TextView getMessageTv() {
        return messageTv;
    }

    public TextView getRetryTv() {
        return retryTv;
    }

    public void setRetryAction(Runnable retryAction) {
        this.retryAction = retryAction;
    }
}
