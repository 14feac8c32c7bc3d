package e2

import android.os.Build
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/**
 * Window calls of API 30 and later.
 */
@RequiresApi(Build.VERSION_CODES.R)
object z0_2 {
    /** Dark status-bar icons, readable over the transparent bar on a light screen. */
    @JvmStatic
    fun b(controller: WindowInsetsController) {
        controller.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    }
}
