package androidx.compose.foundation

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/** k: the packages of the installed apps that can pay a upi:// link, which the payment page offers. */
object w_2 {
    @JvmStatic
    fun k(packageManager: PackageManager): ArrayList<String> {
        val upi = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"))
        return ArrayList(packageManager.queryIntentActivities(upi, 0).map { it.activityInfo.packageName }.distinct())
    }
}
