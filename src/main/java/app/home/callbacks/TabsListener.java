/*
 * Holds a FragmentHome reference as a Tabs.TabListener; it declares no methods of its own.
 */
package app.home.callbacks;

import com.dorvavo.app.appUseCases.components.Tabs;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;

public final class TabsListener implements Tabs.TabListener {
    public final /* synthetic */ FragmentHome home;

    public /* synthetic */ TabsListener(FragmentHome fragmentHome) {
        this.home = fragmentHome;
    }
}
