/*
 * Binds one carousel item layout, rooted at a ConstraintLayout, to eleven child views: headings,
 * subheadings, a bottom text, two icons, a separator, a second-heading layout, and primary and
 * secondary buttons. inflate builds the tree and passes it to bind, which requires every child
 * before it calls the private constructor. Callers then use the public final fields instead of
 * searching the tree themselves.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class CarouselItemBinding implements ViewBinding {
    public final ImageView bottomIconIv;
    public final TextView bottomTv;
    public final LinearLayout heading2Ll;
    public final TextView heading2Tv;
    public final TextView headingTv;
    public final View itemSepVw;
    public final MaterialButton primaryBtn;
    public final ImageView rightIconIv;
    private final ConstraintLayout rootView;
    public final MaterialButton secondaryBtn;
    public final TextView subHeading2Tv;
    public final TextView subHeadingTv;

    /**
     * The argument order must match the call in bind. Five parameters are TextView, two are
     * ImageView and two are MaterialButton, so a swapped argument still compiles but binds the
     * wrong widget to a field.
     */
    private CarouselItemBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, View view, MaterialButton materialButton, ImageView imageView2, MaterialButton materialButton2, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.bottomIconIv = imageView;
        this.bottomTv = textView;
        this.heading2Ll = linearLayout;
        this.heading2Tv = textView2;
        this.headingTv = textView3;
        this.itemSepVw = view;
        this.primaryBtn = materialButton;
        this.rightIconIv = imageView2;
        this.secondaryBtn = materialButton2;
        this.subHeading2Tv = textView4;
        this.subHeadingTv = textView5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CarouselItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed for layout parameters with attach false; addView follows only when z is
     * true, so that case requires a non-null parent.
     */
    public static CarouselItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.carousel_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CarouselItemBinding bind(View view) {
        // Eleven lookups run in a fixed order, from bottom_icon_iv to sub_heading_tv, each nested
        // inside the previous success. i is set before every lookup, so the message names the
        // first one that returned null. For example, a layout lacking secondary_btn reports
        // secondary_btn, even if later views are also absent.
        int i = R.id.bottom_icon_iv;
        ImageView imageView = (ImageView) CoroutineInterceptKt.findChildView(i, view);
        if (imageView != null) {
            i = R.id.bottom_tv;
            TextView textView = (TextView) CoroutineInterceptKt.findChildView(i, view);
            if (textView != null) {
                i = R.id.heading2_ll;
                LinearLayout linearLayout = (LinearLayout) CoroutineInterceptKt.findChildView(i, view);
                if (linearLayout != null) {
                    i = R.id.heading2_tv;
                    TextView textView2 = (TextView) CoroutineInterceptKt.findChildView(i, view);
                    if (textView2 != null) {
                        i = R.id.heading_tv;
                        TextView textView3 = (TextView) CoroutineInterceptKt.findChildView(i, view);
                        if (textView3 != null) {
                            i = R.id.item_sep_vw;
                            // item_sep_vw is used without a cast, so any View type is accepted
                            // there; it must still exist, or bind throws.
                            View findChildView = CoroutineInterceptKt.findChildView(i, view);
                            if (findChildView != null) {
                                i = R.id.primary_btn;
                                MaterialButton materialButton = (MaterialButton) CoroutineInterceptKt.findChildView(i, view);
                                if (materialButton != null) {
                                    i = R.id.right_icon_iv;
                                    ImageView imageView2 = (ImageView) CoroutineInterceptKt.findChildView(i, view);
                                    if (imageView2 != null) {
                                        i = R.id.secondary_btn;
                                        MaterialButton materialButton2 = (MaterialButton) CoroutineInterceptKt.findChildView(i, view);
                                        if (materialButton2 != null) {
                                            i = R.id.sub_heading2_tv;
                                            TextView textView4 = (TextView) CoroutineInterceptKt.findChildView(i, view);
                                            if (textView4 != null) {
                                                i = R.id.sub_heading_tv;
                                                TextView textView5 = (TextView) CoroutineInterceptKt.findChildView(i, view);
                                                if (textView5 != null) {
                                                    // The root is cast to ConstraintLayout, so a root of
                                                    // another type fails here with ClassCastException
                                                    // even after all eleven children were found.
                                                    return new CarouselItemBinding((ConstraintLayout) view, imageView, textView, linearLayout, textView2, textView3, findChildView, materialButton, imageView2, materialButton2, textView4, textView5);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check, with i naming the last id tried. For example, it reports
        // sub_heading_tv when only the final lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
