/*
 * Connects the home screen's pull-to-refresh and banner clicks to the fragment: a banner click is
 * tracked and its deeplink opened, and a refresh restarts the presenter's data load.
 */
package app.home.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.helperPackages.utils.HelperUtils;

import app.feed.ui.BannerAdapter;

public final class HomeFeedListener implements SwipeRefreshLayout.OnRefreshListener, BannerAdapter.BannerListener {
    public final FragmentHome fragment;

    public HomeFeedListener(FragmentHome fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBannerClicked(String deeplink) {
        // The event is tracked before navigation starts, so it is recorded even if the deeplink
        // action fails.
        fragment.trackEvent("bpb_vertical_scroll_item_click", deeplink);
        fragment.deeplinkHandler.performDeeplinkAction(fragment.getContext(), deeplink,
                HelperUtils.parseDeeplinkParams(deeplink), 1);
    }

    @Override
    public final void onRefresh() {
        fragment.presenter.initData();
        // The spinner stops right after initData is called, without waiting for the load to
        // finish.
        fragment.swipeRefresh.setRefreshing(false);
    }
}
