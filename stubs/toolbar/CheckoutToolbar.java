// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package toolbar;

import android.view.View;
import android.widget.TextView;

import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.ui.R;

/** The native checkout's toolbar: rootView holds the merchant's logo and name and the amount to pay. */
public class CheckoutToolbar {
    public View rootView;
    public CFNetworkImageView logoView;
    public TextView merchantNameView, amountView;

    /** Shows the gateway's logo, named for the merchant, where the merchant's own is missing or failed. */
    public void showDefaultLogo(MerchantInfo merchant) {
        logoView.setImageResource(R.drawable.ic_cf_logo);
        logoView.setContentDescription(merchant.getMerchantName());
    }
}
