/*
 * Connects TxnListAdapter callbacks to the home fragment's past-transactions button and its
 * presenter. onReset asks the presenter for pending data, and onPrepared resets the button title.
 * setLoading records whether the button is wanted and shows it only while the transactions tab is
 * selected, the opposite of the check in SettlementsButtonListener.
 */
package app.home.callbacks;

import android.view.View;

import app.feed.ui.TxnListAdapter;
import com.dorvavo.app.appUseCases.components.ViewContentButton;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.appUseCases.home.presenters.HomePresenter;

public final class TxnsButtonListener implements TxnListAdapter.TxnListener {
    public final /* synthetic */ FragmentHome home;

    public /* synthetic */ TxnsButtonListener(FragmentHome fragmentHome) {
        this.home = fragmentHome;
    }

    @Override // app.feed.ui.TxnListAdapter.TxnListener
    public final void onReset() {
        HomePresenter homePresenter = this.home.presenter;
        if (homePresenter != null) {
            homePresenter.fetchPendingData();
        }
    }

    @Override // app.feed.ui.TxnListAdapter.TxnListener
    public final void onPrepared() {
        FragmentHome fragmentHome = this.home;
        ViewContentButton viewContentButton = fragmentHome.viewPastTxnsButton;
        if (viewContentButton != null) {
            viewContentButton.setTitle("View Past Txns.");
        }
        String tag = FragmentHome.TAG;
    }

    @Override // app.feed.ui.TxnListAdapter.TxnListener
    public final void setLoading(boolean shouldVisible) {
        String tag = FragmentHome.TAG;
        FragmentHome fragmentHome = this.home;
        // The flag is stored before the null check, so the fragment keeps the latest value even
        // when the button view does not exist.
        fragmentHome.txnsButtonVisible = shouldVisible;
        View view = fragmentHome.viewPastTxnsButton;
        if (view != null) {
            // Example: shouldVisible true with the transactions tab selected gives VISIBLE; true
            // with it unselected, or false, gives GONE.
            view.setVisibility(shouldVisible && shouldVisible && fragmentHome.txnsTabSelected ? View.VISIBLE : View.GONE);
        }
    }
}
