/*
 * Routes item clicks from two carousel views through one listener class. The id passed at
 * construction picks the handler. An id of 0 sends a BannerItemBean and a Function1 to
 * BannerViewHolder.onItemClick, while any other value sends an ItemHolder and its
 * VerticalBannerWidget to onBannerItemClick. The owner and target must match the chosen id, or the
 * casts in onClick throw ClassCastException.
 */
package com.dorvavo.app2.appUseCases.widgets.carousel;

import android.view.View;

import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean;
import com.dorvavo.widgets.views.VerticalBannerWidget;

import kotlin.jvm.functions.Function1;

// Shared click listener; listenerId selects which handler receives the captured pair.
public final class CarouselClickListener implements android.view.View.OnClickListener {
    public final int listenerId;
    public final Object owner;
    public final Object target;

    public CarouselClickListener(Object owner, Object target, int listenerId) {
        this.listenerId = listenerId;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int listenerId = this.listenerId;
        Object target = this.target;
        Object owner = this.owner;
        switch (listenerId) {
            case 0:
                BannerViewHolder.onItemClick((BaseSubWidgetBean.BannerItemBean) owner, (Function1) target, view);
                return;
            // Every id other than 0 lands here, so a new handler needs its own case above this
            // one.
            default:
                VerticalBannerWidget.onBannerItemClick((VerticalBannerWidget.ItemHolder) owner, (VerticalBannerWidget) target, view);
                return;
        }
    }
}
