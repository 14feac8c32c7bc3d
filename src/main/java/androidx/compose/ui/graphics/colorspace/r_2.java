package androidx.compose.ui.graphics.colorspace;

import com.dorvavo.app.appUseCases.requestMoney.ui.activity.ActivityRequestMoney;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivitySendMoney;
import com.dorvavo.app.helperPackages.utils.GrantResult;
import com.dorvavo.app.helperPackages.utils.GrantResult2;
import io.reactivex.functions.Consumer;

/**
 * The app's merged holder of a target (b) for a kind of callback: 5 takes the request-money
 * screen's contacts permission result, 6 that of the send-money screen's mobile page.
 */
public final class r_2 implements Consumer<Object> {
    public final Object b;
    public final int kind;

    public r_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) throws Exception {
        if (kind == 5) {
            ActivityRequestMoney.onContactPermissionResult((ActivityRequestMoney) b, (GrantResult) value);
        } else if (kind == 6) {
            ((ActivitySendMoney.PagerController) b).outer.onContactPermissionResult((GrantResult2) value);
        }
    }
}
