/*
 * Shows a QR image loaded through a shared image utility at the screen width. Taps on the card or
 * on its button become an analytics event followed by a deeplink event. Binding only starts the
 * image load; the deeplink is read from the widget's base model when the tap happens.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.dorvavo.widgets.databinding.QrWidgetBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.QrWidgetData
import com.dorvavo.widgets.utils.WidgetImageManager

 class QrWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseWidget<QrWidgetData>(context, attributeSet, defRes, widgetEventListener) {

    /**
     * Inflated unattached; init adds the root, which also forces the inflation.
     */
    private val mViewBinding: QrWidgetBinding by lazy {
        QrWidgetBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(mViewBinding.root)
        if (layoutParams == null)
            layoutParams = getDefaultParams()

        // One listener serves both the container and the button, and it passes the listener given
        // to the constructor rather than one looked up at click time.
        val clickListener = View.OnClickListener { onQrClick(this, widgetEventListener, it) }
        mViewBinding.parentLl.setOnClickListener(clickListener)
        mViewBinding.getMyQrBtn.setOnClickListener(clickListener)

        // FIT_XY stretches the loaded image to the view's bounds without keeping its aspect ratio.
        mViewBinding.qrIv.adjustViewBounds = true
        mViewBinding.qrIv.scaleType = ImageView.ScaleType.FIT_XY
    }

    override fun bindView(data: QrWidgetData) {
        // If imageUtility is null, the safe call skips the load; the display width in pixels is
        // passed along with the target image view.
        WidgetImageManager.imageUtility?.loadUpiAsQr(mViewBinding.qrIv, context.resources.displayMetrics.widthPixels)
    }

    companion object {
        @JvmStatic
        fun onQrClick(widget: QrWidget, widgetEventListener: WidgetEventListener?, view: View) {
            // If the base model, its data or its deeplink is null, the tap sends nothing;
            // otherwise the analytics event carrying the deeplink goes out before the deeplink
            // event itself.
            widget.baseModel?.let { model ->
                model.data?.let { qrData ->
                    qrData.deeplink?.let { deeplink ->
                        widgetEventListener?.onWidgetEvent(
                            WidgetEvent.AnalyticalEvent(
                                "app_home", hashMapOf(
                                    "product" to "app_home",
                                    "module" to "reco_module",
                                    "action" to "click",
                                    "payload_param_2" to "qr",
                                    "payload_param_1" to deeplink
                                )
                            )
                        )
                        widgetEventListener?.onWidgetEvent(WidgetEvent.DeeplinkEvent(deeplink))
                    }
                }

            }
        }
    }
}
