package app.tasks3

import android.app.Application
import android.os.Trace
import android.view.View
import android.widget.ImageView

import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.emoji2.text.MetadataListReader
import androidx.emoji2.text.MetadataRepo
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus
import com.dorvavo.app.appUseCases.registration.fragments.FragmentMerchantDetails
import com.dorvavo.app.websupport.WebSupportController
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.managers.sensor.AppSensorManager
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity
import com.cysazo.sdkManager.SdkFlowManager

import `in`.juspay.hypernfc.NfcActivity

import java.util.ArrayList

import app.permission.QrStep
import app.geo.OrderStatusPresenter
import app.timing.StopDelayObserver
import typeface.FontBufferUtil
import typeface.TypefaceLoader

/**
 * One Runnable type serves several unrelated tasks, chosen by kind. The target must have the class
 * that kind casts it to, or run() throws ClassCastException.
 */
class SwitchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val loader = target as FontRequestEmojiCompatConfig.FontRequestMetadataLoader
                // With no callback registered in h there is nobody to report to, so the load is
                // skipped. The check runs under the same lock d that guards every callback call.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    val fontInfo = loader.d()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.d) {}
                    }
                    // Any result other than 0 becomes an exception. The catch below turns it into
                    // onFailed, so the callback hears about failure the same way whatever went
                    // wrong.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Each beginSection is paired with an endSection in a finally block, so the
                    // trace stays balanced even when the typeface or buffer step throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val repo = try {
                        val typeface = TypefaceLoader.impl.createFromFontResults(loader.a, arrayOf(fontInfo), 0)
                        val buffer = FontBufferUtil.mapFile(loader.a, fontInfo.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            MetadataRepo(typeface, MetadataListReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, because h may have been cleared
                    // while the font was loading.
                    synchronized(loader.d) {
                        loader.h?.onLoaded(repo)
                    }
                    // b() runs after both onLoaded and onFailed, so it runs whichever way the load
                    // ends.
                    loader.b()
                } catch (e: Throwable) {
                    synchronized(loader.d) {
                        loader.h?.onFailed(e)
                    }
                    loader.b()
                }
            }
            1 -> {
                val presenter = target as OrderStatusPresenter
                (presenter.view as FragmentOrderQrStatus).redirectTo(QrStep.ORDER_QR)
            }
            2 -> {
                val fragment = target as FragmentMerchantDetails
                // The list is filled only once. Later runs see a non-null shopTypes and do
                // nothing.
                if (fragment.shopTypes == null) {
                    val cat = androidx.collection.d_2.i("cat_name", "Permanent (Immovable)")
                    val cat1 = androidx.collection.d_2.i("cat_name", "Temporary (Movable)")
                    fragment.shopTypes = ArrayList()
                    fragment.shopTypes.add(cat)
                    fragment.shopTypes.add(cat1)
                    fragment.showShopTypes()
                }
            }
            3 -> {
                val controller = target as WebSupportController
                controller.enqueueNotModifiedSideEffect()
            }
            4 -> {
                DorvaVoApplication.initThirdPartyServices(target as Application)
            }
            5 -> {
                AppSensorManager.runScheduledTask(target as AppSensorManager)
            }
            6 -> {
                val activity = target as CashfreeNativeCheckoutActivity
                // The call is made only while B is false.
                if (!activity.B) {
                    activity.B(activity.i.B())
                }
            }
            7 -> {
                val activity = target as CFDropSeamlessActivity
                activity.m.visibility = View.VISIBLE
            }
            8 -> {
                val observer = target as StopDelayObserver
                // The manager is reset only when stopPending is set and a target is present.
                if (observer.stopPending) {
                    observer.target?.let {
                        val manager = it as SdkFlowManager
                        manager.initSuccess = false
                        manager.cancelTimer()
                    }
                }
            }
            9 -> {
                NfcActivity.u(target as NfcActivity)
            }
            else -> {
                val view = target as ImageView
                view.visibility = View.GONE
            }
        }
    }
}
