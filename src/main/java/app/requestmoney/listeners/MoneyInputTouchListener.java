/*
 * On any touch of the money input, hides the owner's action button, opens the keyboard and moves
 * focus to the touched view.
 */
package app.requestmoney.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactMoneyInput;

public final class MoneyInputTouchListener implements View.OnTouchListener {

    public final FragmentContactMoneyInput owner;

    public MoneyInputTouchListener(FragmentContactMoneyInput owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        final int IDX = FragmentContactMoneyInput.DEFAULT_INDEX;
        FragmentContactMoneyInput $ = this.owner;
        $.actionButton.setVisibility(View.GONE);
        $.showKeyboard(v);
        v.requestFocus();
        // Returning false leaves the event to the view itself, so its own touch handling still
        // runs.
        return false;
    }
}
