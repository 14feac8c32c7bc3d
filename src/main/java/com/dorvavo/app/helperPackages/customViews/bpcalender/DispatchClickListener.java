/*
 * A single click listener type serves unrelated screens: kind picks the branch, and the two Object
 * payloads are cast to the types that branch expects. Kind 0 handles calendar day taps wired by
 * CalendarAdapter. Kinds 1 and 2 delegate to static click handlers of a notification activity and
 * a gold-loan widget, and any other kind drives a payment-mode toggle in a checkout screen. A
 * payload that does not match its kind fails with ClassCastException on click.
 */
package com.dorvavo.app.helperPackages.customViews.bpcalender;

import android.view.View;

import androidx.compose.ui.graphics.n0_2;

import com.dorvavo.app2.appUseCases.notification.activity.FullScreenNotificationActivity;
import com.dorvavo.widgets.models.GoldLoanBannerData;
import com.dorvavo.widgets.views.GoldLoanWidget;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.x_2;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;

    public final Object toDispatcher;
    public final Object listener;

    @Override
    public final void onClick(View view) {
        int num = this.kind;
        Object second = this.listener;
        Object first = this.toDispatcher;
        switch (num) {
            case 0:
                // date selected from calender fragment
                DayViewHolder dayViewHolder = (DayViewHolder) first;
                n0_2 adapterCallback = (n0_2) second;
                // -1 is RecyclerView.NO_POSITION; a tap on a holder with no current position is
                // dropped.
                if (dayViewHolder.getAdapterPosition() > -1) {
                    int adapterPosition = dayViewHolder.getAdapterPosition();
                    CalendarAdapter callbackAdapter = (CalendarAdapter) adapterCallback.b;
                    if (callbackAdapter.listenerRef != null && callbackAdapter.listenerRef.get() != null) {
                        // Blank padding cells have no day number and cannot be selected.
                        if (!callbackAdapter.dayModels.get(adapterPosition).getText().isEmpty()) {
                            // The date takes its day from the cell text and its month and year
                            // from what the adapter is showing.
                            CalendarDate clickedDate = new CalendarDate(Integer.parseInt(callbackAdapter.dayModels.get(adapterPosition).getText()), callbackAdapter.month, callbackAdapter.year);
                            // Only dates for which compareDates(clicked, today) is zero or more
                            // reach the listener; other taps are ignored without feedback.
                            if (MonthPagerAdapter.compareDates(clickedDate, callbackAdapter.today) >= 0)
                                callbackAdapter.listenerRef.get().onDateSelected(clickedDate);

                        }
                    }
                    break;
                }
                break;
            case 1:
                // Kinds 1 and 2 return directly, and each handler receives the clicked view as its
                // last argument.
                FullScreenNotificationActivity.onSettingsClick((FullScreenNotificationActivity) first, (String) second, view);
                return;
            case 2:
                GoldLoanWidget.onBannerClick((GoldLoanBannerData) first, (GoldLoanWidget) second, view);
                return;
            default:
                // Toggles p: when set, it is cleared, b_4 hidden and x() called on the activity;
                // otherwise p is set, b_4 shown and UPI_INTENT chosen.
                final x_2 paymentView = (x_2) first;
                final x_2.b checkoutCallback = (x_2.b) second;
                paymentView.x("");
                paymentView.m.setVisibility(View.GONE);
                if (paymentView.p) {
                    paymentView.p = false;
                    paymentView.b_4.setVisibility(View.GONE);
                    paymentView.g.a();
                    ((CashfreeNativeCheckoutActivity) checkoutCallback).x();
                    break;
                } else {
                    paymentView.p = true;
                    paymentView.b_4.setVisibility(View.VISIBLE);
                    ((CashfreeNativeCheckoutActivity) paymentView.o).z(PaymentMode.UPI_INTENT);
                    paymentView.g.b();
                    return;
                }
        }
    }


    /**
     * The argument order is first payload, second payload, then kind; CalendarAdapter passes the
     * view holder first and its callback second.
     */
    public DispatchClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.toDispatcher = first;
        this.listener = second;
    }
}
