/*
 * Holds the FragmentHome for a HomeHeaderDetails.HeaderListener; it declares no methods of its
 * own.
 */
package app.home.callbacks;

import com.dorvavo.app.appUseCases.components.HomeHeaderDetails;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;

public final class HomeHeaderListener implements HomeHeaderDetails.HeaderListener {
    public final /* synthetic */ FragmentHome home;

    public /* synthetic */ HomeHeaderListener(FragmentHome fragmentHome) {
        this.home = fragmentHome;
    }
}
