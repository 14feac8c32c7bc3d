package androidx.room

import android.widget.ImageView
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app2.appUseCases.common.PostNotificationBottomSheet
import app.geo.OrderStatusPresenter
import `in`.juspay.hypersdk.analytics.LogSessioniserExp
import `in`.juspay.hypersdk.safe.Godel
import app.video.VideoContainer as PipController
import app.video.DimenUtils as PipUtils

/** Runs one of several deferred actions on [target], selected by [caseId]. */
class g0_2(@JvmField val target: Any?, @JvmField val caseId: Int) : java.lang.Runnable {
	override fun run() {
		when (caseId) {
			0 -> throw NullPointerException()
			1 -> (target as OrderStatusPresenter).showRetryError()
			2 -> (target as FragmentListAlerts).hideLoader()
			3 -> (target as PostNotificationBottomSheet).show()
			4 -> LogSessioniserExp.b(target as LogSessioniserExp)
			5 -> (target as Godel).resetWebView()
			else -> {
				val controller = target as PipController
				val config = controller.element.videoConfig
				// Pixel values are truncated to Int. Both buttons take the minimize icon size. The
				// bottom margin adds verticalOffset to iconMargin, so 16 px plus a verticalOffset of
				// 8 gives 24.
				val start = PipUtils.toPx(config.minimizeIconSize).toInt()
				val maximizeButton: ImageView = controller.maximizeButton
				val spacing = config
				val end = PipUtils.toPx(spacing.iconMargin).toInt()
				val endValue = spacing.iconMargin
				PipUtils.setMargins(maximizeButton, start, 0, end, PipUtils.toPx(endValue).toInt() + controller.verticalOffset, 0)
				PipUtils.setMargins(controller.minimizeButton, start, 0, PipUtils.toPx(endValue).toInt(), PipUtils.toPx(endValue).toInt() + controller.verticalOffset, 0)
			}
		}
	}
}
