package androidx.compose.foundation

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import model.PropertyFilter

/**
 * c: whether a composite event's filters hold, from their results ("true"/"false") and the AND/OR
 * operators between them, AND binding first.
 * k: the packages of the installed apps that can pay a upi:// link, which the payment page offers. */
object w_2 {
    @JvmStatic
    fun k(packageManager: PackageManager): ArrayList<String> {
        val upi = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"))
        return ArrayList(packageManager.queryIntentActivities(upi, 0).map { it.activityInfo.packageName }.distinct())
    }

    @JvmStatic
    fun c(results: List<PropertyFilter>): Boolean {
        var any = false
        var all = true
        for (r in results) {
            if (r.type != "OPERATOR") all = all && r.value == "true"
            else if (r.operator.equals("OR", ignoreCase = true)) {
                any = any || all
                all = true
            }
        }
        return any || all
    }
}
