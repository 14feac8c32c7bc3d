package com.dorvavo.app2.helperPackages.contact

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern

class BpContactProvider(private val lifecycleOwner: LifecycleOwner): LifecycleObserver {
    private val compositeDisposable = CompositeDisposable()

    companion object {
        private val URI: Uri =
            ContactsContract.CommonDataKinds.Contactables.CONTENT_URI

        private val PROJECTION = arrayOf(
            ContactsContract.Contacts.Photo.CONTACT_ID,
            ContactsContract.Contacts.Photo.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )

        private const val SELECTION = "${ContactsContract.Data.MIMETYPE} = ?"
        private const val SELECTION_WITH_NAME = "$SELECTION AND ${ContactsContract.Data.DISPLAY_NAME} LIKE ?"

        private val SELECTION_ARGS = arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
        private val SELECTION_ARGS_WITH_NAME = arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "")

        private const val SORT_ORDER = ContactsContract.Contacts.Photo.DISPLAY_NAME + " ASC"

        private val phonePattern = Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6-9]\\d{9}$")
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun getValidatedNumber(number: String): String? {
        val finalNumber = CommonUtils.getSantizedNumber(number)
        val matcher = phonePattern.matcher(finalNumber)
        return when {
            !matcher.find() -> null
            matcher.group() != finalNumber -> null
            CommonUtils.isLandLineNumber(finalNumber) -> null
            else -> finalNumber
        }
    }

    fun fetchContacts(context: Context, onSuccessCallback: (ArrayList<ContactInfo>) -> Unit, onErrorCallback: ((Throwable) -> Unit)? = null) {
        fetchContacts(context, null, onSuccessCallback, onErrorCallback)
    }

    /**
     * Reads the contacts off the main thread (those whose name contains query, when one is
     * given) and answers on it; only valid mobile numbers are kept, each once.
     */
    fun fetchContacts(context: Context, query: String?, onSuccessCallback: (ArrayList<ContactInfo>) -> Unit, onErrorCallback: ((Throwable) -> Unit)?) {
        compositeDisposable.add(Single.fromCallable { readContacts(context, query) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccessCallback(it) }, { onErrorCallback?.invoke(it) }))
    }

    private fun readContacts(context: Context, query: String?): ArrayList<ContactInfo> {
        val contacts = LinkedHashMap<String, ContactInfo>()
        val selection = if (query == null) SELECTION else SELECTION_WITH_NAME
        val args = if (query == null) SELECTION_ARGS else SELECTION_ARGS_WITH_NAME.copyOf().also { it[1] = "%$query%" }
        context.contentResolver.query(URI, PROJECTION, selection, args, SORT_ORDER)?.use { cursor ->
            while (cursor.moveToNext()) {
                val number = getValidatedNumber(cursor.getString(2) ?: continue) ?: continue
                contacts.getOrPut(number) { ContactInfo(cursor.getString(0), cursor.getString(1), number) }
            }
        }
        return ArrayList(contacts.values)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        compositeDisposable.dispose()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

}
