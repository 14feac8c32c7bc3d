// Stand-in for Tapadoo Alerter (not served): a banner of platform views (icon, title, text) laid
// over the top of the activity's window for a while.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Alerter {
    private final Activity activity;
    private final LinearLayout banner;
    private final ImageView icon;
    private final TextView title, text;
    private long duration = 3000;
    private boolean swipeToDismiss;

    private Alerter(Activity activity) {
        this.activity = activity;
        banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(pad, pad, pad, pad);
        icon = new ImageView(activity);
        icon.setVisibility(View.GONE);
        banner.addView(icon, new LinearLayout.LayoutParams(pad * 2, pad * 2));
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        title = new TextView(activity);
        text = new TextView(activity);
        title.setVisibility(View.GONE);
        text.setVisibility(View.GONE);
        texts.addView(title);
        texts.addView(text);
        banner.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public static Alerter create(Activity activity) { return new Alerter(activity); }

    public Alerter setTitle(int titleId) {
        title.setText(titleId);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setText(CharSequence message) {
        text.setText(message);
        text.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setTitleAppearance(int style) {
        title.setTextAppearance(style);
        return this;
    }

    public Alerter setTextAppearance(int style) {
        text.setTextAppearance(style);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorId) {
        banner.setBackgroundColor(activity.getColor(colorId));
        return this;
    }

    public Alerter setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
        icon.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setIconColorFilter(int colorId, PorterDuff.Mode mode) {
        icon.setColorFilter(activity.getColor(colorId), mode);
        return this;
    }

    public Alerter setDuration(long milliseconds) {
        duration = milliseconds;
        return this;
    }

    public Alerter enableSwipeToDismiss() {
        swipeToDismiss = true;
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        banner.setOnClickListener(listener);
        return this;
    }

    public void show() {
        activity.runOnUiThread(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            if (banner.getParent() != null) return;
            if (swipeToDismiss) {
                banner.setOnTouchListener((view, event) -> {
                    if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - view.getWidth() / 2f) > view.getWidth() / 3f) {
                        hide();
                    }
                    return false;
                });
            }
            decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            banner.postDelayed(this::hide, duration);
        });
    }

    private void hide() {
        ViewGroup parent = (ViewGroup) banner.getParent();
        if (parent != null) parent.removeView(banner);
    }
}
