/*
 * One click-listener class serves two handlers, picked by an integer selector. onClick casts the
 * two captured arguments to that handler's types and forwards them with the clicked view.
 */
package com.dorvavo.app2.appUseCases.notification.adapter;

import android.view.View;

import com.dorvavo.widgets.events.WidgetEventListener;
import com.dorvavo.widgets.views.QrWidget;

public final class InboxQrClickListener implements View.OnClickListener {
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;

    public InboxQrClickListener(Object firstArg, Object secondArg, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Object second = this.secondArg;
        Object first = this.firstArg;
        // 0 is the inbox center click, which takes a view holder and its adapter. Any other value
        // is the QR click, which takes the widget and its event listener.
        switch (selector) {
            case 0:
                InboxMessageAdapter.onCenterClick((InboxMessageAdapter.InboxMessageViewHolder) first, (InboxMessageAdapter) second, view);
                return;
            default:
                QrWidget.onQrClick((QrWidget) first, (WidgetEventListener) second, view);
                return;
        }
    }
}
