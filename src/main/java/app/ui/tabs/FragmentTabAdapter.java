/*
 * Pager adapter that serves fragments from a list the caller fills in and forces every page to be
 * rebuilt when the data changes.
 */
package app.ui.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    /**
     * No constructor sets this list, so it must be assigned before the pager asks for a count or
     * an item.
     */
    public ArrayList fragments;

    public final T getFragment(int position) {
        return (T) fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is the pager adapter's POSITION_NONE, so after notifyDataSetChanged every page is
        // treated as removed and recreated from the list.
        return -2;
    }

    public FragmentTabAdapter(FragmentManager fragmentManager, int i) {
        super(fragmentManager, i);
    }
}
