/*
 * Activity base that drives a full-screen loader overlay found by fixed view ids, with three
 * states: loading, which shows the GIF animation and an optional message; retry, which shows the
 * retry container and back layout; and hidden. retryApi stores the callback and switches to the
 * retry state, and a retry tap runs that callback and returns to loading. hideLoader, also reached
 * through onError and notifyLoader(true), drops the stored callback. initLoader must run once the
 * layout holding those ids is set, before the other methods are used.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.bumptech.glide.Glide;

import app.callbacks2.CallbackAdapter;
import api.callback.ResultListener;
import api.response.ApiError;
import lazy.LazyValue;
import app.ui.handlers.MultiCallbackListener;
import app.ui.handlers.SwitchClickListener;
import app.ui.handlers.SwitchClickListener2;
import app.ui.actions.ActionDispatcher;
import app.ui.actions.LoaderObserver;
import app.ui.actions.PermissionResultConsumer;
import resources.ContextResources;

/**
 * Displays a rupee loader on screen
 * The views MUST be implemented with a specific IDs to ensure functionality
 */

public abstract class BaseLoaderActivity extends BaseActivity implements ApiLoaderView {

    // Lazy views to fetch view only when required
    private LazyValue<ImageView> lRupeeAnimIv = LazyValue.of((androidx.lifecycle.ValueFactory) new LoaderObserver(this, 10));

    private LazyValue<TextView> lMessageTv = LazyValue.of(new MultiCallbackListener(this, 7));

    private LazyValue<ViewGroup> lRetrySuperContainer = LazyValue.of((androidx.lifecycle.ValueFactory) new PermissionResultConsumer(this, 9));

    private LazyValue<FrameLayout> lLoaderFl = LazyValue.of((androidx.lifecycle.ValueFactory) new ActionDispatcher(this, 8));

    private LazyValue<LinearLayout> lBackLl = LazyValue.of((androidx.lifecycle.ValueFactory) new CallbackAdapter(this, 12));

    /**
     * Retry callback for the current failure; retryApi sets it, retry taps run it, and only
     * hideLoader clears it.
     */
    private ResultListener mRetryApi = null;

    // Static accessors for the view lookups and click handlers
    public static void onRetryClicked(BaseLoaderActivity activity, View view) {
        activity.handleRetryClicked(view);
    }

    public static ViewGroup retryContainerOf(BaseLoaderActivity activity) {
        return activity.lookupRetryContainer();
    }

    public static TextView messageViewOf(BaseLoaderActivity activity) {
        return activity.lookupMessageView();
    }

    public static ImageView rupeeAnimViewOf(BaseLoaderActivity activity) {
        return activity.lookupRupeeAnimView();
    }

    public static LinearLayout backLayoutOf(BaseLoaderActivity activity) {
        return activity.lookupBackLayout();
    }

    public static void onBackClicked(BaseLoaderActivity activity, View view) {
        activity.handleBackClicked(view);
    }

    public static FrameLayout loaderLayoutOf(BaseLoaderActivity activity) {
        return activity.lookupLoaderLayout();
    }

    private ImageView lookupRupeeAnimView() {
        return findViewById(R.id.rupee_anim_view);
    }


    /**
     * The rl_network_down and cl_back lookups are not null-checked, so the content view must
     * already contain them; the method ends in the hidden state.
     */
    public void initLoader() {
        // Setting up back press listener
        lBackLl.get().setOnClickListener(new SwitchClickListener(this, 5));

        // Setting up retry app click listener
        findViewById(R.id.rl_network_down).setOnClickListener(new SwitchClickListener2(this, 6));

        findViewById(R.id.cl_back).setVisibility(View.VISIBLE);

        Glide.with(lRupeeAnimIv.get())
                .asGif()
                .load(R.drawable.rupee_animation_strand)
                .into(lRupeeAnimIv.get());

        // Hide loader on init
        hideLoader();
    }

    private TextView lookupMessageView() {
        return findViewById(R.id.message_view);
    }

    private ViewGroup lookupRetryContainer() {
        return findViewById(R.id.retry_container);
    }

    private FrameLayout lookupLoaderLayout() {
        return findViewById(R.id.loader_layout);
    }

    @Override
    public void showLoader(String msg) {
        // Shows the overlay in its loading state: loader background, animation visible, retry
        // container gone, and back layout invisible, which keeps its space.
        lLoaderFl.get().setVisibility(View.VISIBLE);
        lLoaderFl.get().setBackgroundColor(ContextResources.ColorResolver.getColor(this, R.color.loader_background));
        lRupeeAnimIv.get().setVisibility(View.VISIBLE);
        lRetrySuperContainer.get().setVisibility(View.GONE);

        // A msg that fails StringUtils2.isValidText keeps whatever text the message view last had,
        // such as the type text set by retryApi.
        if (StringUtils2.isValidText(msg)) {
            lMessageTv.get().setText(msg);
        }

        lBackLl.get().setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoader() {
        lLoaderFl.get().setVisibility(View.GONE);
        lLoaderFl.get().setBackgroundColor(ContextResources.ColorResolver.getColor(this, com.dorvavo.widgets.R.color.white));
        // With the retry callback dropped, a retry tap does nothing until retryApi is called
        // again.
        mRetryApi = null;
    }

    @Override
    public void notifyLoader(boolean status) {
        // true means the call succeeded and does the same as hideLoader; false switches to the
        // retry state without touching the overlay's own visibility or the stored retry callback.
        if (status) {
            hideLoader();
        } else {
            lRupeeAnimIv.get().setVisibility(View.GONE);
            lRetrySuperContainer.get().setVisibility(View.VISIBLE);
            lBackLl.get().setVisibility(View.VISIBLE);
            lLoaderFl.get().setBackgroundColor(ContextResources.ColorResolver.getColor(this, com.dorvavo.widgets.R.color.white));
        }
    }

    @Override
    public void onError(ApiError apiErrorDetail, String api) {
        hideLoader();
    }

    @Override
    public void retryApi(ResultListener apiRetryCallback, String type) {
        // Stored before notifyLoader(false), which keeps it, whereas the hideLoader path would
        // clear it.
        mRetryApi = apiRetryCallback;
        if (StringUtils2.isValidText(type)) {
            lMessageTv.get().setText(type);
        }
        notifyLoader(false);
    }

    private void handleBackClicked(View view) {
        onBackPressed();
    }

    private void handleRetryClicked(View view) {
        if (null != mRetryApi) {
            mRetryApi.retry();
            // The same callback stays stored after showLoader, so a failure reported again through
            // retryApi replaces it.
            showLoader(null);
        }
    }

    private LinearLayout lookupBackLayout() {
        return (findViewById(R.id.back_layout));
    }

    /**
     * True in both the loading and the retry state, since only the overlay's visibility is
     * checked.
     */
    public boolean isLoaderVisible() {
        return lLoaderFl.get().getVisibility() == View.VISIBLE;
    }


}
