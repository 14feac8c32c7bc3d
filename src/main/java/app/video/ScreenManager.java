/*
 * Lazily created singleton holding a ViewLoader and a FragmentHelper, plus static helpers that
 * search the current fragments for a visible dialog. findVisibleDialog walks each top-level
 * fragment through findDialogInFragment, which descends into child fragment managers depth first.
 */
package app.video;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class ScreenManager {

    public ViewLoader viewLoader;
    public FragmentHelper fragmentHelper;
    /**
     * Created on the first getInstance call; later calls return the same object.
     */
    public static ScreenManager instance;

    /**
     * Returns the first visible dialog fragment with a ViewGroup root, searching only when sdkType
     * is "NATIVE". Any error gives null.
     */
    public static DialogFragment findVisibleDialog() {
        try {
            if (so.plotline.insights.InsightsManager.getInstance().sdkType != null
                    && so.plotline.insights.InsightsManager.getInstance().sdkType.equals("NATIVE")) {
                for (Fragment fragment : (ArrayList<Fragment>) so.plotline.insights.InsightsManager.getInstance().getFragments()) {
                    DialogFragment dialog = findDialogInFragment(fragment);
                    if (dialog != null) {
                        View view = dialog.getView();
                        // A dialog whose root view is not a ViewGroup is skipped, and the next
                        // top-level fragment is tried.
                        if (view instanceof ViewGroup) {
                            return dialog;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static DialogFragment findDialogInFragment(Fragment fragment) {
        // A hidden fragment, or one without a view, ends the search for its whole subtree.
        if (fragment == null || !fragment.isVisible() || fragment.getView() == null) {
            return null;
        }
        // A visible DialogFragment is returned at once, without searching its own children.
        if (fragment instanceof DialogFragment) {
            return (DialogFragment) fragment;
        }
        if (fragment.getChildFragmentManager() == null) {
            return null;
        }
        // Children are tried in the manager's order, and the first dialog found wins.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            DialogFragment found = findDialogInFragment(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static ScreenManager getInstance() {
        if (instance == null) {
            ScreenManager manager = new ScreenManager();
            // Both helpers are created only here, so they stay the same for the life of the
            // singleton.
            manager.viewLoader = new ViewLoader();
            manager.fragmentHelper = new FragmentHelper();
            instance = manager;
        }
        return instance;
    }
}
