/*
 * Collects small callback adapters in one final class, with no shared state between methods. One
 * method wraps a byte range in an unsynchronized input stream. One is an observable source that
 * completes only when the current calendar day is later than the stored in-app update timestamp.
 * The others each make one call: they read the network receiver instance, press back on a fragment
 * activity, notify a listener, build an animator, or create a deeplink manager.
 */
package app.misc.handlers;

import android.animation.Animator;

import androidx.fragment.app.FragmentActivity;

import app.dispatch3.ActionCallback;
import app.dispatch3.IndexListener;
import app.events.EventSource;
import io.reactivex.functions.Consumer;
import prefs.PreferenceStore;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import app.ui.actions.AnimationFactory;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction;
import com.dorvavo.app.helperPackages.utils.DateFormatter;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import network.NetworkStateReceiver;

import org.apache.commons.io.input.UnsynchronizedByteArrayInputStream;

public final class AppCallbacks implements IndexListener, Consumer, EventSource.Notifier, AnimationFactory.AnimatorSource, ActionCallback, ObservableOnSubscribe {

    @Override
    public void accept(Object i) {
        // reading the instance makes sure the receiver class is initialized
        NetworkStateReceiver instance = NetworkStateReceiver.instance;
    }

    /**
     * The stream reads data from offset for length bytes and does no locking, so it is meant to be
     * read by a single thread.
     */
    public InputStream construct(byte[] data, int offset, int length) {
        return new UnsynchronizedByteArrayInputStream(data, offset, length);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // The preference store must be initialized before its preferences field is read, so this
        // call has to come first.
        PreferenceStore.ensureInitialized();
        // A missing key defaults to 0, the epoch, so the first run always counts as a new day.
        long lastInAppUpdateTsNormal = PreferenceStore.preferences.getLong("in_app_update_ts", 0L);
        long updatedRequestTs = System.currentTimeMillis();
        SimpleDateFormat dateFormat = DateFormatter.dateFormat;
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        boolean isNewDay = false;
        calendar.setTimeInMillis(updatedRequestTs);
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTimeInMillis(lastInAppUpdateTsNormal);
        int lastYear = calendar.get(Calendar.YEAR);
        int lastMonth = calendar.get(Calendar.MONTH);
        int lastDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Compares year, then month, then day of month. For example, a stored December 31 of year
        // Y against January 1 of year Y+1 reaches the year branch and sets the flag. A stored time
        // later than the clock leaves the flag false.
        if (currentYear == lastYear) {
            if (currentMonth == lastMonth) {
                if (currentDay - lastDay > 0) {
                    isNewDay = true;
                }
            } else if (currentMonth - lastMonth > 0) {
                isNewDay = true;
            }
        } else if (currentYear - lastYear > 0) {
            isNewDay = true;
        }

        // Only completion is signalled, never onNext or onError, so a subscriber on the same day
        // sees nothing at all.
        if (isNewDay) {
            emitter.onComplete();
        }
    }

    @Override
    public void execute(Object o) {
        ((FragmentActivity) o).onBackPressed();
    }

    @Override
    public void notifyListener(EventSource.Listener listener, EventSource source) {
        listener.onEvent();
    }

    @Override
    public Animator getAnimator() {
        return AnimationFactory.createAnimator();
    }

    @Override
    public Object getValue() {
        return ActivityCreateTransaction.createDeeplinkManager();
    }
}
