/*
 * Adds Resources helpers that fetch localized text by resource id and entry name, and that test
 * whether an id names a string resource.
 */
package app.lokalise.text

import android.annotation.SuppressLint
import android.content.res.Resources

import app.lokalise.util.ConnectivityUtil

import com.lokalise.sdk.a_2

@SuppressLint("ResourceType")
internal fun Resources.getLocalizedText(
    resId: Int
): CharSequence {
    // getResourceEntryName throws Resources.NotFoundException for an id it cannot resolve, so
    // resId must exist.
    val localId = if (getResourceEntryName(resId) == "abc_action_bar_up_description") {
        // The up-button description is looked up under the SDK's own resource id
        a_2.d_4.value as Int
    } else {
        resId
    }

    val resourceKey = getResourceEntryName(localId)

    ConnectivityUtil.log(LogTag.SDK, "EXT: try to get text with key: '$resourceKey'")
    return a_2.a_5.c(localId, resourceKey)
}

internal fun Resources.isStringResource(resId: Int): Boolean {
    // -1 is ruled out before getResourceTypeName is called, since that call also throws for ids it
    // cannot resolve.
    return resId != -1 && "string" == getResourceTypeName(resId)
}
