/*
 * Binds the banner list layout. inflate builds the LinearLayout-rooted tree, and bind requires a
 * recycler view and a heading text view inside it. The private constructor stores both views along
 * with the root.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;

import androidx.viewbinding.ViewBinding;

public final class BannerListWidgetBinding implements ViewBinding {
    public final RecyclerView bannerRv;
    private final LinearLayout rootView;
    public final TextView titleHeadingTv;

    private BannerListWidgetBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView) {
        this.rootView = linearLayout;
        this.bannerRv = recyclerView;
        this.titleHeadingTv = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BannerListWidgetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates against the parent for its layout parameters without attaching, then adds the view
     * only when z is true; z true with a null parent throws.
     */
    public static BannerListWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.banner_list_widget, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static BannerListWidgetBinding bind(View view) {
        // The views are checked in the order banner_rv, then title_heading_tv, and i follows each
        // lookup. So a missing heading yields a message naming title_heading_tv even though
        // banner_rv was found.
        int i = R.id.banner_rv;
        RecyclerView recyclerView = (RecyclerView) CoroutineInterceptKt.findChildView(i, view);
        if (recyclerView != null) {
            i = R.id.title_heading_tv;
            TextView textView = (TextView) CoroutineInterceptKt.findChildView(i, view);
            if (textView != null) {
                return new BannerListWidgetBinding((LinearLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
