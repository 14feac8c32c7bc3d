/*
 * Side-menu item-click listener that passes the clicked position, together with the ActivityHome
 * and menu list captured at construction, to the static ActivityHome.onSideMenuItemClicked, which
 * does the work.
 */
package app.callbacks;

import app.feed.ui.SideMenuAdapter;

import com.dorvavo.app.appUseCases.home.activities.ActivityHome;

import java.util.List;

public final class HomeItemSelectionListener implements SideMenuAdapter.ItemClickListener {
    public final ActivityHome _activity;
    public final List _menuList;

    public HomeItemSelectionListener(ActivityHome home, List list) {
        _activity = home;
        _menuList = list;
    }

    @Override
    public final void onItemClick(int position) {
        ActivityHome.onSideMenuItemClicked(_activity, _menuList, position);
    }
}
