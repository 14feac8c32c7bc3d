@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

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
import com.google.firebase.FirebaseApp
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.components.Qualified
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.heartbeatinfo.HeartBeatController
import com.google.firebase.installations.FirebaseInstallations
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class SmsSyncComponentFactory(@JvmField val type: Int) : ComponentFactory<Any>, CompletableOnSubscribe {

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
            // FirebaseInstallationsRegistrar's own component lambda, through its package-private constructor.
            else -> FirebaseInstallations(
                container.get(FirebaseApp::class.java), container.getProvider(HeartBeatController::class.java),
                container.get(Qualified.qualified(Background::class.java, ExecutorService::class.java)),
                FirebaseExecutors.newSequentialExecutor(container.get(Qualified.qualified(Blocking::class.java, Executor::class.java)))
            )
        }
    }
}
