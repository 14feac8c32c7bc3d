/*
 * Hides the owner's action button when the watched view gains focus. Losing focus is ignored, so
 * the button keeps whatever visibility it had until other code changes it.
 */
package app.requestmoney.listeners;

import android.view.View;

import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactMoneyInput;

public final class MoneyInputFocusHideListener implements View.OnFocusChangeListener {

    public final FragmentContactMoneyInput owner;

    public MoneyInputFocusHideListener(FragmentContactMoneyInput owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean focused) {
        final int IDX = FragmentContactMoneyInput.DEFAULT_INDEX;
        FragmentContactMoneyInput $ = this.owner;

        if (focused) {
            $.actionButton.setVisibility(View.GONE);
        }
    }
}
