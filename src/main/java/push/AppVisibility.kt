package push

import android.app.ActivityManager
import android.content.Context

/**
 * Whether the app has no screen in front of the user when a push arrives.
 */
object AppVisibility {
    @JvmStatic
    fun isInBackground(context: Context): Boolean {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}
