/*
 * Makes the owner's action button visible each time the watched view gains focus. A focus loss
 * changes nothing, so the button stays as it was until other code changes it.
 */
package app.requestmoney.listeners;

import android.view.View;

import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactMoneyInput;

public final class MoneyInputFocusShowListener implements View.OnFocusChangeListener {

    public final FragmentContactMoneyInput owner;

    public MoneyInputFocusShowListener(FragmentContactMoneyInput owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean focused) {
        final int IDX = FragmentContactMoneyInput.DEFAULT_INDEX;
        FragmentContactMoneyInput $ = this.owner;
        if (focused) {
            $.actionButton.setVisibility(View.VISIBLE);
        }
    }
}
