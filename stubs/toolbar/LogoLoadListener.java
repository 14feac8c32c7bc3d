// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package toolbar;

import app.checkout.CheckoutCallback;

import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;

/** The toolbar logo's listener: a logo that fails gives way to the default one; either way the checkout is told. */
public class LogoLoadListener implements CFNetworkImageView.ImageLoadListener {
    private final CheckoutToolbar toolbar;
    private final CheckoutCallback callback;
    private final MerchantInfo merchant;

    public LogoLoadListener(CheckoutToolbar toolbar, CheckoutCallback callback, MerchantInfo merchant) {
        this.toolbar = toolbar;
        this.callback = callback;
        this.merchant = merchant;
    }

    @Override
    public void onLoadSuccess() {
        callback.onCheckoutEvent();
    }

    @Override
    public void onLoadFailure() {
        toolbar.showDefaultLogo(merchant);
        callback.onCheckoutEvent();
    }
}
