/*
 * Supplies fragment pages from a mutable list to a state-saving pager; because every page reports
 * itself as changed, each data-set change makes the pager rebuild all fragments from the list.
 */
package app.payment.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class FragmentTabsAdapter extends FragmentStatePagerAdapter {
    /**
     * Must be assigned before the pager asks for a count, since getCount reads it directly.
     */
    public ArrayList pages;

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) pages.get(position);
    }

    public FragmentTabsAdapter(FragmentManager fm, int flag) {
        super(fm, flag);
    }
}
