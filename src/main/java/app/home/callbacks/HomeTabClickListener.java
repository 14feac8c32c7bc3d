/*
 * Opens the deeplink of a tapped home feed tab and records a tab_clicked event with that deeplink
 * first. An empty tab list makes every tap do nothing.
 */
package app.home.callbacks;

import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.appUseCases.home.models.FeedsMenuResponse.ResponseFeedTabMenuOption;
import com.dorvavo.app.helperPackages.utils.HelperUtils;

import java.util.List;

import app.feed.ui.TabMenuAdapter;

public final class HomeTabClickListener implements TabMenuAdapter.OnTabClickListener {
    public final FragmentHome fragment;
    public final List tabs;

    public HomeTabClickListener(FragmentHome fragment, List tabs) {
        this.fragment = fragment;
        this.tabs = tabs;
    }

    @Override
    public final void onTabClick(int position) {
        fragment.getClass();
        // The size check only covers an empty list; any other position must still be a valid index
        // into tabs.
        if (tabs.size() == 0) return;
        ResponseFeedTabMenuOption option = (ResponseFeedTabMenuOption) tabs.get(position);
        String deeplink = option.getDeeplink();
        fragment.trackEvent("tab_clicked", deeplink);
        // Tracking happens before navigation, so the event is logged even if the deeplink action
        // fails.
        fragment.deeplinkHandler.performDeeplinkAction(fragment.getContext(), deeplink,
                HelperUtils.parseDeeplinkParams(deeplink), 1);
    }
}
