/*
 * Binds the testimony_widget layout to typed view fields. Either inflate overload creates the view
 * tree and passes its root to bind. bind looks up the heading TextView and then the reviews
 * RecyclerView by ID. Callers get either a binding with every field set or a NullPointerException
 * that names the first missing ID.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;

public final class TestimonyWidgetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView headingTv;
    public final RecyclerView reviewsRv;

    private TestimonyWidgetBinding(LinearLayout rootView, TextView headingTv, RecyclerView reviewsRv) {
        this.rootView = rootView;
        this.headingTv = headingTv;
        this.reviewsRv = reviewsRv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static TestimonyWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TestimonyWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching, and is added to the parent by hand
        // afterwards. This way bind gets the layout root, not the parent that an attaching inflate
        // would return. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.testimony_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TestimonyWidgetBinding bind(View rootView) {
        int viewId = R.id.heading_tv;
        TextView headingTv = (TextView) CoroutineInterceptKt.findChildView(viewId, rootView);
        if (headingTv != null) {
            int nextViewId = R.id.reviews_rv;
            RecyclerView reviewsRv = (RecyclerView) CoroutineInterceptKt.findChildView(nextViewId, rootView);
            if (reviewsRv != null) {
                // The layout's root must be a LinearLayout, or this cast throws
                // ClassCastException.
                return new TestimonyWidgetBinding((LinearLayout) rootView, headingTv, reviewsRv);
            }
            // viewId always holds the ID being checked. If the heading was found but the list was
            // not, the error names reviews_rv rather than heading_tv.
            viewId = nextViewId;
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
