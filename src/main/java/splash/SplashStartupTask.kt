package splash

import com.dorvavo.app.helperPackages.utils.AdvertiseInfo

/**
 * Background work the splash starts. Kind 0 reads the advertising id once, off the main thread,
 * so later analytics events find it stored.
 */
class SplashStartupTask(private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            if (AdvertiseInfo.instance == null) AdvertiseInfo.instance = AdvertiseInfo()
            AdvertiseInfo.instance.getAdvertisingId()
        }
    }
}
