/*
 * Binds one vertical_banner_widget_item card to typed fields for its title, content container,
 * description, call icon and full image. inflate creates the card and passes its root to bind.
 * bind checks the five child IDs one at a time, in declaration order, and stops at the first one
 * it cannot find.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;

public final class VerticalBannerWidgetItemBinding implements ViewBinding {
    public final TextView bannerTitle;
    public final LinearLayout contentParentLl;
    public final TextView description;
    public final ImageView imgCall;
    private final CardView rootView;
    public final ImageView verticalFullIv;

    private VerticalBannerWidgetItemBinding(CardView rootView, TextView bannerTitle, LinearLayout contentParentLl, TextView description, ImageView imgCall, ImageView verticalFullIv) {
        this.rootView = rootView;
        this.bannerTitle = bannerTitle;
        this.contentParentLl = contentParentLl;
        this.description = description;
        this.imgCall = imgCall;
        this.verticalFullIv = verticalFullIv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static VerticalBannerWidgetItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VerticalBannerWidgetItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The item is inflated without attaching and added afterwards only when asked. This makes
        // bind always receive the card root, which is what a RecyclerView item needs when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.vertical_banner_widget_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VerticalBannerWidgetItemBinding bind(View rootView) {
        // viewId is updated before each lookup, so it always names the view being searched for.
        // The exception below therefore names the first missing one. For example, if banner_title
        // and content_parent_ll exist but description is absent, the message names description,
        // and img_call is never checked.
        int viewId = R.id.banner_title;
        TextView bannerTitle = (TextView) CoroutineInterceptKt.findChildView(viewId, rootView);
        if (bannerTitle != null) {
            viewId = R.id.content_parent_ll;
            LinearLayout contentParentLl = (LinearLayout) CoroutineInterceptKt.findChildView(viewId, rootView);
            if (contentParentLl != null) {
                viewId = R.id.description;
                TextView description = (TextView) CoroutineInterceptKt.findChildView(viewId, rootView);
                if (description != null) {
                    viewId = R.id.img_call;
                    ImageView imgCall = (ImageView) CoroutineInterceptKt.findChildView(viewId, rootView);
                    if (imgCall != null) {
                        viewId = R.id.vertical_full_iv;
                        ImageView verticalFullIv = (ImageView) CoroutineInterceptKt.findChildView(viewId, rootView);
                        if (verticalFullIv != null) {
                            // The item's root must be a CardView. A different root type throws
                            // ClassCastException here even when every child is present.
                            return new VerticalBannerWidgetItemBinding((CardView) rootView, bannerTitle, contentParentLl, description, imgCall, verticalFullIv);
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null. getResourceName turns the int ID
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
