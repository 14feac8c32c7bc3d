/*
 * Ties a CompositeDisposable to an owner's lifecycle: the instance registers itself with the owner
 * on construction, and on ON_DESTROY it disposes every held subscription and then unregisters.
 * Loading the class also resolves a contacts URI and compiles a pattern, and both results are
 * discarded.
 */
package app.contacts

import android.provider.ContactsContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.regex.Pattern
import io.reactivex.disposables.CompositeDisposable

class ContactSyncObserver(val owner: LifecycleOwner) : LifecycleObserver {
    companion object {
        init {
            ContactsContract.CommonDataKinds.Contactables.CONTENT_URI
            Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6-9]\\d{9}$")
        }
    }

    val disposables = CompositeDisposable()

    init {
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.dispose()
        owner.lifecycle.removeObserver(this)
    }
}
