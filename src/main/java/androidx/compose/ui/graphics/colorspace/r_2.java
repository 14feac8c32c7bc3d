package androidx.compose.ui.graphics.colorspace;

import adapters.AgentAdapter;
import api.callback.ResultCallback;
import app.ui.actions.LoaderObserver;
import com.dorvavo.app.appUseCases.requestMoney.ui.activity.ActivityRequestMoney;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivitySendMoney;
import com.dorvavo.app.helperPackages.utils.GrantResult;
import com.dorvavo.app.helperPackages.utils.GrantResult2;
import io.reactivex.functions.Consumer;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrMap;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * The app's merged holder of a target (b) for a kind of callback: 5 takes the request-money
 * screen's contacts permission result, 6 that of the send-money screen's mobile page; 8 is the
 * add-agent dialog (b) that its payment-mode list reports to, 9 ends an agent's update on the alerts
 * screen as an added agent's answer ends; 4 is the order-QR map (b) whose resting centre is the shop's place.
 */
public final class r_2 implements Consumer<Object>, AgentAdapter.AgentSelectListener, ResultCallback<Object>, app.ui.BannerPagerAdapter.PagerHost, GoogleMap.OnCameraIdleListener {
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

    @Override
    public void onResult(Object response) {
        new LoaderObserver(b, 5).onResult(response);
    }

    @Override
    public void onCameraIdle() {
        FragmentOrderQrMap map = (FragmentOrderQrMap) b;
        LatLng centre = map.getMGoogleMap().getCameraPosition().target;
        if (map.qrAddress != null) {
            map.qrAddress.setShopLatitude(String.valueOf(centre.latitude));
            map.qrAddress.setShopLongitude(String.valueOf(centre.longitude));
        }
    }
}
