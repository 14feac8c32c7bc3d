package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the user has let the app read notifications, which the payment speaker needs to announce
 * payments.
 */
object NotificationHelper {
    fun isServiceStatusEnabled(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
}
