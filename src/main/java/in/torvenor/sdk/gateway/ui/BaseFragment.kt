package `in`.torvenor.sdk.gateway.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is inflated once and kept: a later onCreateView hands back the same view,
 * taken off its old parent, and hasInitializedRootView tells the subclass its setup is done.
 */
open class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    var hasInitializedRootView = false
    private var persistentView: View? = null

    fun getPersistentView(inflater: LayoutInflater, container: ViewGroup?, @LayoutRes layout: Int): View? {
        persistentView?.also { (it.parent as? ViewGroup)?.removeView(it) }
            ?: run { persistentView = inflater.inflate(layout, container, false) }
        return persistentView
    }
}

/** The colour state list of a colour resource. */
fun resolveColorStateList(colorRes: Int, context: Context): ColorStateList? =
    ContextCompat.getColorStateList(context, colorRes)
