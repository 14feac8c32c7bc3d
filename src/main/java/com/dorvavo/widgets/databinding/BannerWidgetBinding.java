/*
 * Binds the banner card layout to seven fields. inflate creates the CardView-rooted tree. bind
 * then finds two image views, a content layout, two text views and a MaterialButton, and the
 * private constructor stores them. Every child must be present, because there is no partial
 * binding; a layout change that drops any of them makes bind throw.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class BannerWidgetBinding implements ViewBinding {
    public final ImageView bannerFullIv;
    public final ImageView bannerIv;
    public final LinearLayout contentParentLl;
    public final TextView headingTv;
    public final MaterialButton knowMoreBtn;
    private final CardView rootView;
    public final TextView subHeadingTv;

    private BannerWidgetBinding(CardView cardView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextView textView, MaterialButton materialButton, TextView textView2) {
        this.rootView = cardView;
        this.bannerFullIv = imageView;
        this.bannerIv = imageView2;
        this.contentParentLl = linearLayout;
        this.headingTv = textView;
        this.knowMoreBtn = materialButton;
        this.subHeadingTv = textView2;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static BannerWidgetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies layout parameters only, with attach false; when z is true the view is
     * added afterwards, which needs a non-null parent.
     */
    public static BannerWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.banner_widget, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static BannerWidgetBinding bind(View view) {
        // The six lookups run from banner_full_iv to sub_heading_tv and stop at the first null.
        // Since i is updated before each one, the message names the failing id. For example, if
        // both images and the content layout exist but heading_tv does not, the message names
        // heading_tv.
        int i = R.id.banner_full_iv;
        ImageView imageView = (ImageView) CoroutineInterceptKt.findChildView(i, view);
        if (imageView != null) {
            i = R.id.banner_iv;
            ImageView imageView2 = (ImageView) CoroutineInterceptKt.findChildView(i, view);
            if (imageView2 != null) {
                i = R.id.content_parent_ll;
                LinearLayout linearLayout = (LinearLayout) CoroutineInterceptKt.findChildView(i, view);
                if (linearLayout != null) {
                    i = R.id.heading_tv;
                    TextView textView = (TextView) CoroutineInterceptKt.findChildView(i, view);
                    if (textView != null) {
                        i = R.id.know_more_btn;
                        MaterialButton materialButton = (MaterialButton) CoroutineInterceptKt.findChildView(i, view);
                        if (materialButton != null) {
                            i = R.id.sub_heading_tv;
                            TextView textView2 = (TextView) CoroutineInterceptKt.findChildView(i, view);
                            if (textView2 != null) {
                                // Both images are ImageView, so the argument order must match the
                                // constructor: the full image comes first, then the banner image.
                                // Swapping them still compiles but binds each field to the other
                                // view.
                                return new BannerWidgetBinding((CardView) view, imageView, imageView2, linearLayout, textView, materialButton, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
