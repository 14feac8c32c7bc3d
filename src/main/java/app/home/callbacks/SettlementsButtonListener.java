/*
 * Connects SettlementAdapter callbacks to the home fragment's past-settlements button and its
 * presenter. showLoader asks the presenter for remote data, and hideLoader resets the button
 * title. onItemsBound records whether the button is wanted and shows it only while the
 * transactions tab is not selected. TxnsButtonListener applies the opposite tab check, so these
 * callbacks never make both buttons visible at once.
 */
package app.home.callbacks;

import android.view.View;

import app.home.adapters.SettlementAdapter;
import com.dorvavo.app.appUseCases.components.ViewContentButton;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.appUseCases.home.presenters.HomePresenter;

public final class SettlementsButtonListener implements SettlementAdapter.SettlementCallback {
    public final /* synthetic */ FragmentHome home;

    public /* synthetic */ SettlementsButtonListener(FragmentHome fragmentHome) {
        this.home = fragmentHome;
    }

    @Override // app.feed.ui.SettlementAdapter.SettlementCallback
    public final void showLoader() {
        HomePresenter homePresenter = this.home.presenter;
        if (homePresenter != null) {
            homePresenter.fetchRemoteData();
        }
    }

    @Override // app.feed.ui.SettlementAdapter.SettlementCallback
    public final void hideLoader() {
        ViewContentButton viewContentButton = this.home.viewPastSettlementsButton;
        if (viewContentButton != null) {
            viewContentButton.setTitle("View Past Settlements");
        }
    }

    @Override // app.feed.ui.SettlementAdapter.SettlementCallback
    public final void onItemsBound(boolean shouldVisible) {
        String tag = FragmentHome.TAG;
        FragmentHome fragmentHome = this.home;
        // The flag is stored before the null check, so the fragment keeps the latest value even
        // when the button view does not exist.
        fragmentHome.settlementsButtonVisible = shouldVisible;
        View view = fragmentHome.viewPastSettlementsButton;
        if (view != null) {
            // Example: shouldVisible true with the transactions tab unselected gives VISIBLE; the
            // same call with that tab selected gives GONE.
            view.setVisibility(shouldVisible && shouldVisible && !fragmentHome.txnsTabSelected ? View.VISIBLE : View.GONE);
        }
    }
}
