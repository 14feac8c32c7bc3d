/*
 * Binds the announcement list layout to typed fields. inflate builds the view tree from the layout
 * resource, and bind looks up the recycler view, the PlotlineWidget and the heading text view
 * inside that tree. The private constructor then stores those views together with the LinearLayout
 * root. Callers reach each widget through the public final fields and the whole tree through
 * getRoot.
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

import so.plotline.insights.PlotlineWidget;

import androidx.viewbinding.ViewBinding;

public final class AnnouncementListWidgetBinding implements ViewBinding {
    public final RecyclerView announcementRv;
    public final PlotlineWidget plRecentAnnouncements;
    private final LinearLayout rootView;
    public final TextView titleHeadingTv;

    private AnnouncementListWidgetBinding(LinearLayout linearLayout, RecyclerView recyclerView, PlotlineWidget plotlineWidget, TextView textView) {
        this.rootView = linearLayout;
        this.announcementRv = recyclerView;
        this.plRecentAnnouncements = plotlineWidget;
        this.titleHeadingTv = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AnnouncementListWidgetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with the parent passed but attachToRoot false, so the parent can supply layout
     * parameters. The view is added to the parent only when z is true, and z true with a null
     * parent fails on addView.
     */
    public static AnnouncementListWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.announcement_list_widget, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AnnouncementListWidgetBinding bind(View view) {
        // i is reset before each lookup so that, when one returns null, the thrown message names
        // the id that failed. For example, a missing pl_recentAnnouncements reports that id, not
        // announcement_rv.
        int i = R.id.announcement_rv;
        RecyclerView recyclerView = (RecyclerView) CoroutineInterceptKt.findChildView(i, view);
        if (recyclerView != null) {
            i = R.id.pl_recentAnnouncements;
            PlotlineWidget plotlineWidget = (PlotlineWidget) CoroutineInterceptKt.findChildView(i, view);
            if (plotlineWidget != null) {
                i = R.id.title_heading_tv;
                TextView textView = (TextView) CoroutineInterceptKt.findChildView(i, view);
                if (textView != null) {
                    return new AnnouncementListWidgetBinding((LinearLayout) view, recyclerView, plotlineWidget, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
