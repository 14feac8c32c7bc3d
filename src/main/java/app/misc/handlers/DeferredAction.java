/*
 * Holds a deferred call as a Runnable that carries two values and a kind code. When run, it casts
 * the values to the types that kind expects and calls one static handler. Kinds 0 to 4 reach UI,
 * web-support, SDK and event-publisher handlers. Any other kind publishes a payment failure event.
 */
package app.misc.handlers;

import android.content.Intent;
import android.widget.TextView;

import com.cashfree.pg.core.api.channel.CFCallbackEventBus;
import com.cashfree.pg.core.api.channel.CFCallbackEventBus.CFPaymentCallbackEventType;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction;
import com.dorvavo.app2.appUseCases.home.fragments.HomeWebFragment;
import com.dorvavo.app2.websupport.WebSupportHandler;
import com.ixlatro.androidSDK.common.SdkManagerImpl;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

public final class DeferredAction implements Runnable {
    public final Object message;
    public final Object payload;
    public final int kind;

    /**
     * Sets kind to 5, which reaches the default branch. The error response becomes the payload and
     * the text becomes the message.
     */
    public DeferredAction(CFErrorResponse payload, String message) {
        this.kind = 5;
        this.message = message;
        this.payload = payload;
    }

    /**
     * Arguments go in the order payload, message, kind. A pairing that does not match the kind
     * fails with ClassCastException only when run executes, not at construction.
     */
    public DeferredAction(Object arg, Object arg2, int index) {
        this.kind = index;
        this.payload = arg;
        this.message = arg2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        final Object payload = this.payload;
        final Object message = this.message;
        switch (kind) {
            case 0:
                ActivityCreateTransaction.applyText((TextView) payload, (String) message);
                break;
            case 1:
                HomeWebFragment.launchIntent((Intent) payload, (HomeWebFragment) message);
                break;
            case 2:
                WebSupportHandler.processValue((WebSupportHandler) payload, (String) message);
                break;
            case 3:
                SdkManagerImpl.triggerEvent((SdkManagerImpl) payload, (String) message);
                break;
            case 4:
                com.cashfree.pg.base.BaseEventPublisher.deliverEvent((com.cashfree.pg.base.BaseEventPublisher) payload, message);
                break;
            // Every kind outside 0 to 4 lands here, so the payload must be a CFErrorResponse and
            // the message a String.
            default:
                final String errorMessage = (String) message;
                final CFErrorResponse errorResponse = (CFErrorResponse) payload;
                // reading the static field makes sure the checkout activity class is initialized
                int initMarker = CashfreeNativeCheckoutActivity.I;
                // The failure event carries both the message text and the full error response to
                // subscribers of the callback bus.
                CFCallbackEventBus.instance.publishEvent(new CFCallbackEventBus.CFPaymentCallbackEvent(CFPaymentCallbackEventType.onFailure, errorMessage, errorResponse));
                break;
        }
    }
}
