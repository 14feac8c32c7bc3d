/*
 * Binds the nearby widget layout, a LinearLayout root with three required text views: a header, a
 * merchant count and a descriptive line. inflate builds the tree and bind verifies each text view
 * before storing it. The count is held as a TextView, so any number shown there is set as text by
 * callers.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;

import androidx.viewbinding.ViewBinding;

public final class DorvavoNearbyWidgetBinding implements ViewBinding {
    public final TextView dorvavoInNearbyTxt;
    public final TextView nearbyMerchantCount;
    private final LinearLayout rootView;
    public final TextView widgetHeader;

    private DorvavoNearbyWidgetBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.dorvavoInNearbyTxt = textView;
        this.nearbyMerchantCount = textView2;
        this.widgetHeader = textView3;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DorvavoNearbyWidgetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies layout parameters only, with attach false; the view is added when z is
     * true, which requires a non-null parent.
     */
    public static DorvavoNearbyWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dorvavo_nearby_widget, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DorvavoNearbyWidgetBinding bind(View view) {
        // The three TextView lookups run in the order dorvavo_in_nearby_txt,
        // nearby_merchant_count, widget_header. All three share one type, so the constructor order
        // decides which field gets which view. A null from any lookup names its id in the
        // exception.
        int i = R.id.dorvavo_in_nearby_txt;
        TextView textView = (TextView) CoroutineInterceptKt.findChildView(i, view);
        if (textView != null) {
            i = R.id.nearby_merchant_count;
            TextView textView2 = (TextView) CoroutineInterceptKt.findChildView(i, view);
            if (textView2 != null) {
                i = R.id.widget_header;
                TextView textView3 = (TextView) CoroutineInterceptKt.findChildView(i, view);
                if (textView3 != null) {
                    return new DorvavoNearbyWidgetBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
