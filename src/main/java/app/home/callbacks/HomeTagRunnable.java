/*
 * RxJava Action whose run reads FragmentHome.TAG into a local and does nothing else.
 */
package app.home.callbacks;

import io.reactivex.functions.Action;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;

public final class HomeTagRunnable implements Action {
    @Override // io.reactivex.functions.Action
    public final void run() {
        String tag = FragmentHome.TAG;
    }
}
