package inappupdate

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus as PlayInstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

/**
 * Runs the Play in-app update of [updateType] on [activity] when the store offers one. A flexible
 * update downloads in the background and tells [listener] once it waits for a restart
 * (completeUpdate installs it); an immediate one takes over the screen. It lives on the
 * activity's lifecycle and stops listening when the activity goes.
 */
class AppUpdateHelper : DefaultLifecycleObserver, InstallStateUpdatedListener {
    var listener: WeakReference<AppUpdateListener?> = WeakReference(null)
    var updateType = 0
    var requestCode = 0
    var disposables = CompositeDisposable()
    var appUpdateManager: AppUpdateManager? = null
    var activity: WeakReference<Activity?> = WeakReference(null)

    fun startUpdate() {
        val activity = activity.get() ?: return
        val manager = appUpdateManager ?: AppUpdateManagerFactory.create(activity).also { appUpdateManager = it }
        manager.registerListener(this)
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(updateType)) {
                manager.startUpdateFlowForResult(info, updateType, activity, requestCode)
            }
        }
    }

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == PlayInstallStatus.DOWNLOADED) {
            listener.get()?.onInstallStatus(InstallStatus.Restart, null)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        appUpdateManager?.unregisterListener(this)
        disposables.clear()
    }
}
