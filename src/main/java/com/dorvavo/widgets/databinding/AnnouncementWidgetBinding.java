/*
 * Wraps the announcement card layout in typed fields. inflate creates the view tree from the
 * layout resource and hands it to bind. bind finds six required children (two images, three text
 * views and a linear layout) and passes them, with the CardView root, to the private constructor.
 * The public final fields then give direct access to those views without further lookups.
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

import androidx.viewbinding.ViewBinding;

public final class AnnouncementWidgetBinding implements ViewBinding {
    public final TextView headingTv;
    public final ImageView leftIv;
    public final LinearLayout parentLl;
    public final ImageView rightIv;
    public final TextView rightSubHeadingTv;
    private final CardView rootView;
    public final TextView subHeadingTv;

    private AnnouncementWidgetBinding(CardView cardView, TextView textView, ImageView imageView, LinearLayout linearLayout, ImageView imageView2, TextView textView2, TextView textView3) {
        this.rootView = cardView;
        this.headingTv = textView;
        this.leftIv = imageView;
        this.parentLl = linearLayout;
        this.rightIv = imageView2;
        this.rightSubHeadingTv = textView2;
        this.subHeadingTv = textView3;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static AnnouncementWidgetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout parameters, with attach false. addView
     * runs afterwards only when z is true, so z true requires a non-null parent.
     */
    public static AnnouncementWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.announcement_widget, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in a fixed order: heading, left image, parent layout, right image, right
     * subheading, subheading. The first null ends the chain. Because i always holds the id just
     * tried, the exception names that one. For example, a layout that has the first three views
     * but lacks right_iv reports right_iv.
     */
    public static AnnouncementWidgetBinding bind(View view) {
        int i = R.id.heading_tv;
        TextView textView = (TextView) CoroutineInterceptKt.findChildView(i, view);
        if (textView != null) {
            i = R.id.left_iv;
            ImageView imageView = (ImageView) CoroutineInterceptKt.findChildView(i, view);
            if (imageView != null) {
                i = R.id.parent_ll;
                LinearLayout linearLayout = (LinearLayout) CoroutineInterceptKt.findChildView(i, view);
                if (linearLayout != null) {
                    i = R.id.right_iv;
                    ImageView imageView2 = (ImageView) CoroutineInterceptKt.findChildView(i, view);
                    if (imageView2 != null) {
                        i = R.id.right_sub_heading_tv;
                        TextView textView2 = (TextView) CoroutineInterceptKt.findChildView(i, view);
                        if (textView2 != null) {
                            i = R.id.sub_heading_tv;
                            TextView textView3 = (TextView) CoroutineInterceptKt.findChildView(i, view);
                            if (textView3 != null) {
                                // The root is cast to CardView, so a root of another type fails
                                // here with ClassCastException rather than with the missing-view
                                // message.
                                return new AnnouncementWidgetBinding((CardView) view, textView, imageView, linearLayout, imageView2, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
