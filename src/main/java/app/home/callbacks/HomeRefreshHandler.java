/*
 * Acts as one of three callbacks over two untyped fields whose types depend on the interface used.
 * As an IOFunction it chains the first function into the second, as an item callback it stores a
 * chosen PSP on a selection dialog, and as a refresh listener it passes the swipe layout and
 * fragment to the home fragment.
 */
package app.home.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorvavo.app.appUseCases.components.BPCardView;
import com.dorvavo.app.helperPackages.baseClasses.IntCallback;
import com.dorvavo.app2.appUseCases.home.fragments.HomeFragment;

import java.util.List;
import java.util.function.Function;

import org.apache.commons.io.function.IOFunction;

import app.dialogs.PspSelectionDialog;

public final class HomeRefreshHandler
        implements BPCardView.CardInteraction, IntCallback, SwipeRefreshLayout.OnRefreshListener, IOFunction {

    /**
     * Holds the IOFunction, the PSP dialog or the swipe layout, depending on which interface the
     * caller uses.
     */
    public final Object first;
    public final Object second;

    public HomeRefreshHandler(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object state) throws java.io.IOException {
        // The first function runs on the input and the second on its result, and an IOException
        // from the first reaches the caller.
        return ((IOFunction) first).andThen((Function) second).apply(state);
    }

    @Override
    public final void onItemClick(int position) {
        PspSelectionDialog dialog = (PspSelectionDialog) this.first;
        List pspList = (List) this.second;
        // The position must be within the PSP list; the chosen string is only stored on the
        // dialog, and nothing is confirmed or dismissed here.
        String selected = (String) pspList.get(position);
        dialog.selectedPsp = selected;
    }

    @Override
    public final void onRefresh() {
        HomeFragment.onSwipeRefresh((SwipeRefreshLayout) first, (HomeFragment) second);
    }
}
