/*
 * Holds push and full-screen notification statuses. When invokeSuspend runs, it passes both, in
 * that order, to BaseManager.updateNotificationStatus.
 */
package unnamed

import com.dorvavo.app2.helperPackages.managers.baseManager.BaseManager

class UpdateNotificationStatusCoroutine(
    private val pushNotificationCurrentStatus: String,
    private val fullScreenNotificationCurrentStatus: String
){
    suspend fun invokeSuspend(){
        BaseManager.updateNotificationStatus(pushNotificationCurrentStatus, fullScreenNotificationCurrentStatus)
    }
}
