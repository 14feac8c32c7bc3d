/*
 * Binds the vertical_banner_widget layout to typed view fields. Either inflate overload creates
 * the view tree and passes its root to bind. bind looks up the title TextView and then the
 * vertical_banner_rv RecyclerView by ID. Callers get either a binding with both fields set or a
 * NullPointerException that names the first ID it could not find.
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

public final class VerticalBannerWidgetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final RecyclerView verticalBannerRv;

    private VerticalBannerWidgetBinding(LinearLayout rootView, TextView title, RecyclerView verticalBannerRv) {
        this.rootView = rootView;
        this.title = title;
        this.verticalBannerRv = verticalBannerRv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VerticalBannerWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VerticalBannerWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and then added manually. This keeps the value
        // passed to bind the layout root rather than the parent. attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.vertical_banner_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VerticalBannerWidgetBinding bind(View rootView) {
        int viewId = R.id.title;
        TextView title = (TextView) CoroutineInterceptKt.findChildView(viewId, rootView);
        if (title != null) {
            int nextViewId = R.id.vertical_banner_rv;
            RecyclerView verticalBannerRv = (RecyclerView) CoroutineInterceptKt.findChildView(nextViewId, rootView);
            if (verticalBannerRv != null) {
                // The root view must be a LinearLayout, or this cast fails.
                return new VerticalBannerWidgetBinding((LinearLayout) rootView, title, verticalBannerRv);
            }
            // The reported ID moves to the list only after the title has been found. If the title
            // is missing, the error names R.id.title.
            viewId = nextViewId;
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
