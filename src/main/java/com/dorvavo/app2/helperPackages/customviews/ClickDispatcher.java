/*
 * One OnClickListener type that serves two click sources, chosen by the kind value fixed at
 * construction. For kind 0, target is cast to ConnectionStatusSnackbar and argument to
 * View.OnClickListener. Any other kind treats target as EasyLoansWidgetData and argument as
 * EasyLoansWidget. Passing objects of the wrong types for the kind throws ClassCastException on
 * the click, not when the dispatcher is built.
 */
package com.dorvavo.app2.helperPackages.customviews;

import android.view.View;

import com.dorvavo.widgets.models.EasyLoansWidgetData;
import com.dorvavo.widgets.views.EasyLoansWidget;

// Routes a click to the handler selected by kind.
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ClickDispatcher(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        final Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ConnectionStatusSnackbar.handleActionClick((ConnectionStatusSnackbar) target, (View.OnClickListener) argument, view);
                return;
            default:
                EasyLoansWidget.onKnowMoreClick((EasyLoansWidgetData) target, (EasyLoansWidget) argument, view);
                return;
        }
    }
}
