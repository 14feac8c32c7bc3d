package app.retry;

import android.view.View;

import api.callback.ResultListener;

/** A failed step's retry banner: its retry control runs action again and swaps errorView for progressView. */
public class RetryBanner {
    public ResultListener action;
    public View progressView;
    public View errorView;
}
