package app.sync

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.sms.sync.SmsSyncScheduler
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.sms.SmsSyncWorker
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe as CompletableEmitterHandler

class SmsSyncComponentFactory(@JvmField val type: Int) : ComponentFactory<Any>, CompletableEmitterHandler {

    override fun subscribe(emitter: CompletableEmitter) {
        val workManager = WorkManager.getInstance(DorvaVoApplication.getContext())
        if (!SmsSyncScheduler.hasActiveWork(workManager.getWorkInfosByTag("onetime_sms_sync").get())) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val inputData =  Data.Builder()
                .putInt("type", type)
                .build()
            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(SmsSyncWorker::class.java)
                .setConstraints(constraints)

                .setInputData(inputData)
                .addTag("onetime_sms_sync")
                .build()

            workManager.enqueueUniqueWork("onetimeSmsSync", ExistingWorkPolicy.REPLACE, listOf(oneTimeWorkRequest))
        }
    }

    override fun create(container: ComponentContainer): Any? {
        return when (type) {
            0 -> AbtRegistrar.a(container)
            else -> FirebaseInstallationsRegistrar.a(container)
        }
    }
}
