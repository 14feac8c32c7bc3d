package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.CFPaymentComponent;
import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import session.PaymentSession;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentModesLoaderTest {

    @Test
    public void unreachableGatewayIsReportedAndTracked() {
        CFDropCheckoutPayment payment = new CFDropCheckoutPayment(new CFSession("s1", "o1", CFSession.Environment.SANDBOX),
                new CFPaymentComponent(Arrays.asList(CFPaymentModes.UPI, CFPaymentModes.CARD)));
        PaymentSession.INSTANCE.setDropCheckoutPayment(payment);
        List<CFErrorResponse> failures = new ArrayList<>();
        AnalyticsUtil.EVENTS.clear();
        new PaymentModesLoader(MoreExecutors.newDirectExecutorService(), null).loadPaymentModes(payment, new PaymentModesLoader.PaymentModesListener() {
            @Override
            public void onModesLoaded(ConfigResponse response, ArrayList<CFPaymentModes> paymentModes) {
                throw new AssertionError("nothing can be loaded");
            }

            @Override
            public void onFailure(CFErrorResponse error) {
                failures.add(error);
            }
        });
        assertEquals(1, failures.size());
        assertEquals("FAILED", failures.get(0).getStatus());
        assertEquals(UserEvents.cfevent_payment_initiation_error, AnalyticsUtil.EVENTS.get(0).first);
        assertTrue(AnalyticsUtil.EVENTS.get(0).second.containsKey("error_message"));
    }
}
