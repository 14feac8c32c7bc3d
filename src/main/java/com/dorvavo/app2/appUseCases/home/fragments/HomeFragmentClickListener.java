/*
 * One click-listener class serves four unrelated click handlers. The constructor stores two
 * captured arguments and an integer selector. On each click, onClick casts the arguments to the
 * types the chosen handler expects and calls that handler with the clicked view.
 */
package com.dorvavo.app2.appUseCases.home.fragments;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.dorvavo.app2.appUseCases.v2.widget.grid_view.AdBean;
import com.dorvavo.app2.appUseCases.v2.widgets.FabBean;
import com.dorvavo.app2.appUseCases.widgets.carousel.AdViewHolder;
import com.dorvavo.app2.helperPackages.utils.CommonUtils;
import com.dorvavo.widgets.views.TestimonyWidget;

import kotlin.jvm.functions.Function1;

public final class HomeFragmentClickListener implements View.OnClickListener {
    /**
     * Picks the handler: 0 is the fab click, 1 the ad item click, 2 the collapsed-text restore,
     * and any other value the review item click.
     */
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The parameter order is first, second, selector, which differs from the field order; callers
     * must pass arguments whose types match the casts in the branch their selector picks.
     */
    public HomeFragmentClickListener(Object firstArg, Object secondArg, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (selector) {
            case 0:
                HomeFragment.onFabClick((FabBean) first, (HomeFragment) second, view);
                return;
            case 1:
                AdViewHolder.onItemClick((AdBean) first, (Function1) second, view);
                return;
            case 2:
                CommonUtils.restoreCollapsedText((TextView) first, (SpannableString) second, view);
                return;
            default:
                // Any selector other than 0, 1 or 2 lands here, so the arguments must be a
                // TestimonyHolder and a TestimonyWidget, or the casts throw ClassCastException.
                TestimonyWidget.onReviewItemClick((TestimonyWidget.TestimonyHolder) first, (TestimonyWidget) second, view);
                return;
        }
    }
}
