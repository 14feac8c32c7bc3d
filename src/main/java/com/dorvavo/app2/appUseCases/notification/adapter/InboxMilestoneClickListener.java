/*
 * One click-listener class serves two handlers. The constructor stores two captured arguments and
 * an integer selector. On each click, onClick casts the arguments to the chosen handler's types
 * and calls it with the clicked view.
 */
package com.dorvavo.app2.appUseCases.notification.adapter;

import android.view.View;

import com.dorvavo.widgets.models.MilestoneEligibilityWidgetData;
import com.dorvavo.widgets.views.MilestoneEligibilityWidget;

public final class InboxMilestoneClickListener implements View.OnClickListener {
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;

    public InboxMilestoneClickListener(Object firstArg, Object secondArg, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Object second = this.secondArg;
        Object first = this.firstArg;
        // 0 is the inbox mark-read click, which needs a view holder and its adapter. Any other
        // value is the milestone onboarding action, which needs the widget and its data; wrong
        // types throw ClassCastException.
        switch (selector) {
            case 0:
                InboxMessageAdapter.onMarkReadClick((InboxMessageAdapter.InboxMessageViewHolder) first, (InboxMessageAdapter) second, view);
                return;
            default:
                MilestoneEligibilityWidget.onOnboardingActionClick((MilestoneEligibilityWidget) first, (MilestoneEligibilityWidgetData) second, view);
                return;
        }
    }
}
