/*
 * FrameLayout that hosts a WebView together with a hidden horizontal ProgressBar. It turns a
 * downward drag from the top of the page into a pull-to-refresh gesture. initScrollObserver
 * installs the scroll and touch listeners and stores the refresh Runnable. onScrollChange adds the
 * touch handling while the page sits at scroll 0 and removes it otherwise. onTouch converts the
 * drag distance into completionPercent, and setCompletionPercent shows that value on the bar.
 * Lifting the finger at 100 percent or more runs the stored Runnable.
 */
package com.dorvavo.app2.helperPackages.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dorvavo.app2.R;
import com.dorvavo.app2.helperPackages.utils.UtilsExtensionKt;

import java.util.Objects;

public class BpWebViewWrapper extends FrameLayout {

    private float startYPos;
    private float yEndSwipeThreshold;
    private float xStartSwipeThreshold;
    private float xEndSwipeThreshold;
    private WebView webView;
    private Runnable refreshCallback = null;
    private float swipeCompletionLength;
    private int completionPercent;
    ProgressBar progressBar;

    public BpWebViewWrapper(@NonNull Context context) {
        super(context);
        init(context,null);
    }

    public BpWebViewWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public BpWebViewWrapper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Shared by all three constructors. It passes attrs to the WebView so attributes set in XML
     * apply to it.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        try {
            webView = new WebView(context, attrs);
            addView(webView);
            progressBar = new ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal);
            progressBar.setId(View.generateViewId());
            addView(progressBar);
            progressBar.setVisibility(GONE);
            progressBar.setMax(100);
            progressBar.setMin(0);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_circular_progress);
            progressBar.setProgressDrawable(drawable);
            // The cast works because addView without params gives the bar
            // FrameLayout.LayoutParams, which extends MarginLayoutParams. The bar is centered
            // horizontally, pushed down by dim_20 and made square at progress_bar_size.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) progressBar.getLayoutParams();
            ((LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
            ((LayoutParams) params).setMargins(0, getResources().getDimensionPixelSize(R.dimen.dim_20), 0, 0);
            int progressBarSize = getResources().getDimensionPixelSize(R.dimen.progress_bar_size);
            params.width = params.height = progressBarSize;
            progressBar.setLayoutParams(params);

            // Example on a 1080x2400 screen: a drag may start only above y=1440 and between x=270
            // and x=810, and a full pull is 720 px.
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            yEndSwipeThreshold = displayMetrics.heightPixels * 0.6f;
            xStartSwipeThreshold = 0.25f * displayMetrics.widthPixels;
            xEndSwipeThreshold = displayMetrics.widthPixels - xStartSwipeThreshold;
            swipeCompletionLength = displayMetrics.heightPixels * 0.3f;
        } catch (Exception ignored) {
            UtilsExtensionKt.logOnFirebase(ignored);
            TextView errorMessageTextView = new TextView(context);
            errorMessageTextView.setText("Error loading data. Please try again.");
            errorMessageTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            errorMessageTextView.setPadding(0,30,0,30);
            errorMessageTextView.setTextColor(Color.BLACK);
            addView(errorMessageTextView);
        }
    }

    /**
     * Tracking runs only while the page is at its very top. Scrolling down clears any partial pull
     * and removes the touch listener, so a drag inside the content cannot trigger a refresh.
     */
    private void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Objects.requireNonNull(webView);
        if (scrollY == 0) {
            webView.setOnTouchListener((v1, event) -> BpWebViewWrapper.this.onTouch(v1,event));
        }else {
            if(completionPercent!=0){
                resetSwipeData();
            }
            webView.setOnTouchListener(null);
        }
    }

    /**
     * On DOWN inside the allowed zone, it records the start position. On MOVE inside the
     * horizontal band, it computes the pull progress; for example, start 300, current 660 and
     * length 720 give 360*100/720 = 50. Any other action resets the gesture, including a MOVE
     * outside the band, a MOVE with no recorded start, or a second finger's actions, since
     * getAction is not masked. It always returns false, so the WebView still gets every event.
     */
    private boolean onTouch(View v, MotionEvent event) {
        event.getAction();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (event.getY() < yEndSwipeThreshold && event.getX() > xStartSwipeThreshold && event.getX() < xEndSwipeThreshold) {
                startYPos = event.getY();
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE  && event.getX() > xStartSwipeThreshold && event.getX() < xEndSwipeThreshold && startYPos > 0) {
            setCompletionPercent((int) ((event.getY() - startYPos) * 100 / swipeCompletionLength));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // At least 100 percent is needed, so a release at 99 percent does nothing apart from
            // the reset below.
            if (completionPercent > 99 && refreshCallback != null) {
                refreshCallback.run();
            }
            resetSwipeData();
        } else {
            resetSwipeData();
        }
        return false;
    }

    private void resetSwipeData() {
        // startYPos 0 means "no gesture started", which the MOVE branch checks for with startYPos
        // > 0.
        startYPos = 0;
        setCompletionPercent(0);
    }

    private void setCompletionPercent(int completionPercent) {
        this.completionPercent = completionPercent;
        if (progressBar == null)
            return;
        // Values below 20, including negative ones from dragging upward, hide the bar so small
        // movements show nothing. Values above 100 are clamped by ProgressBar to its maximum of
        // 100.
        if (completionPercent < 20) {
            progressBar.setVisibility(GONE);
        } else {
            progressBar.setVisibility(VISIBLE);
            progressBar.setProgress(completionPercent);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * A non-null runnable installs both listeners; null removes them and clears the callback. If
     * webView is null, nothing happens and the runnable is not stored.
     */
    public void initScrollObserver(Runnable runnable) {
        if (webView != null) {
            if (runnable != null) {
                webView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> BpWebViewWrapper.this.onScrollChange(v,scrollX,scrollY,oldScrollX,oldScrollY));
                webView.setOnTouchListener((v, event) -> BpWebViewWrapper.this.onTouch(v,event));
            } else {
                webView.setOnScrollChangeListener(null);
                webView.setOnTouchListener(null);
            }
            refreshCallback = runnable;
        }
    }


}
