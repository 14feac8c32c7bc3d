/*
 * Binds the carousel widget layout, a FrameLayout holding a ViewPager, a recycler view of pager
 * titles and a PlotlineWidget. inflate builds the tree and bind requires all three children before
 * it creates the binding. The pager and the title list are exposed as separate fields, so any link
 * between them is made by code that uses this binding.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;

import so.plotline.insights.PlotlineWidget;

import androidx.viewbinding.ViewBinding;

public final class CarouselWidgetBinding implements ViewBinding {
    public final ViewPager carouselPager;
    public final RecyclerView pagerTitleRv;
    public final PlotlineWidget plTodayCollection;
    private final FrameLayout rootView;

    private CarouselWidgetBinding(FrameLayout frameLayout, ViewPager viewPager, RecyclerView recyclerView, PlotlineWidget plotlineWidget) {
        this.rootView = frameLayout;
        this.carouselPager = viewPager;
        this.pagerTitleRv = recyclerView;
        this.plTodayCollection = plotlineWidget;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static CarouselWidgetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates using the parent only for layout parameters; the view is added to the parent when z
     * is true, which requires a non-null parent.
     */
    public static CarouselWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.carousel_widget, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CarouselWidgetBinding bind(View view) {
        // The lookups check carousel_pager, pager_title_rv, then pl_todayCollection. i tracks the
        // current id, so a missing pl_todayCollection is reported by that name even though the
        // other two were found.
        int i = R.id.carousel_pager;
        ViewPager viewPager = (ViewPager) CoroutineInterceptKt.findChildView(i, view);
        if (viewPager != null) {
            i = R.id.pager_title_rv;
            RecyclerView recyclerView = (RecyclerView) CoroutineInterceptKt.findChildView(i, view);
            if (recyclerView != null) {
                i = R.id.pl_todayCollection;
                PlotlineWidget plotlineWidget = (PlotlineWidget) CoroutineInterceptKt.findChildView(i, view);
                if (plotlineWidget != null) {
                    // The root is cast to FrameLayout, so a root of another type fails here
                    // instead of producing the missing-view message.
                    return new CarouselWidgetBinding((FrameLayout) view, viewPager, recyclerView, plotlineWidget);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
