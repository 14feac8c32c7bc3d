/*
 * Shows the order-status fragment and tells it whether the screen was opened right after a new
 * order. It routes the fragment's redirect requests to the address or download screens, or towards
 * home. Both back navigation and home requests go through goHomeOrFinish. That method opens home
 * when the register_session preference is set, and otherwise just finishes.
 */
package com.dorvavo.app.appUseCases.orderQRV2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.permission.QrStep;
import com.dorvavo.app.appUseCases.downloadQRV2.activities.ActivityDownloadQRV2;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus;
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity;
import com.dorvavo.app.helperPackages.utils.AppRouter;
import com.dorvavo.app2.R;
import prefs.PreferenceStore;
import lazy.LazyValue;

public class ActivityOrderQrStatus extends BaseLoaderActivity implements FragmentOrderQrStatus.StatusCallbacks {

    private final LazyValue<FrameLayout> orderQrStatusFragmentContainer = LazyValue.of(() -> findViewById(R.id.fl_order_qr_status_fragment_container));
    private boolean isNewOrderPlaced;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_qr_status_v2);
        initLoader();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays false when the intent has no extras or lacks this key.
            isNewOrderPlaced = bundle.getBoolean("isNewOrderPlaced", false);
        }

        int containerId = orderQrStatusFragmentContainer.get().getId();
        boolean isNewOrderPlaced = this.isNewOrderPlaced;
        int orderStatus = FragmentOrderQrStatus.TYPE_INITIAL_STATE;

        Bundle bundle1 = new Bundle();
        // Passed to the fragment through its arguments rather than by a direct field, so the
        // fragment reads it from its own Bundle.
        bundle1.putBoolean("isNewOrderPlaced", isNewOrderPlaced);
        FragmentOrderQrStatus fragment = new FragmentOrderQrStatus();
        fragment.setArguments(bundle1);

        transactFragment(containerId, fragment, "FragmentOrderQrStatus");
    }

    @Override
    public void redirectTo(QrStep redirectTo) {
        switch (redirectTo) {
            case ORDER_QR:
                startActivity(new Intent(this, ActivityOrderQrAddress.class));
                finish();
                break;
            case DOWNLOAD_QR:
                startActivity(new Intent(this, ActivityDownloadQRV2.class));
                finish();
                break;
            case HOME:
            // Any step not handled above is treated like HOME.
            default:
                goHomeOrFinish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling without calling super, so leaving this screen always
        // follows the register_session rule.
        goHomeOrFinish();
    }

    private void goHomeOrFinish() {
        // When the flag is set, home is opened and finish() is not called here. When it is false,
        // the activity simply closes.
        if (PreferenceStore.getBoolean("register_session", false)) {
            AppRouter.openHome(this, null);
        } else {
            finish();
        }
    }
}
