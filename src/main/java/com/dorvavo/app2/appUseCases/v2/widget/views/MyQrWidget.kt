/*
 * Shows a merchant QR code, beneficiary name, VPA and action buttons, sends taps to a listener
 * supplied by the caller, and logs each tap as an analytics event. Construction inflates the
 * binding, applies any XML attributes through the same public setters that callers use later, then
 * wires the click handlers. The setters store the VPA, download link and share text, and hide or
 * disable views when given null. setQrActions switches between the QR action row and the
 * activation button. Until setClickListener is called, taps only record analytics, except the VPA
 * tap, which copies text on its own.
 */
package com.dorvavo.app2.appUseCases.v2.widget.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.MyQrViewLayoutBinding
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.extensions.enable
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.utils.UiUtils
import com.dorvavo.app2.helperPackages.v2.utility.V2Utils
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.QrImageLoader

class MyQrWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBinder: MyQrViewLayoutBinding? = null
    /**
     * Non-null for the widget's whole life, because init assigns mBinder before anything reads it.
     */
    val binding get() = mBinder!!

    private var listener: MyQrViewClickListener? = null
    private var downloadQrLink: String? = null
    private var vpa: String? = null
    private var whatsappShareText: String? = null

    init {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // the only direct child of this ConstraintLayout.
        mBinder = MyQrViewLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        attrs?.let {
            // Recycled in finally so the TypedArray is released even when applyAttributes throws,
            // for example when mqwVpaCount is not numeric.
            val myNumberStyledAttributes = context.obtainStyledAttributes(it, R.styleable.MyQrWidget, 0, 0)
            try {
                applyAttributes(myNumberStyledAttributes)
            } finally {
                myNumberStyledAttributes.recycle()
            }
        }

        setActions()
    }

    companion object {
        /**
         * Sentinel attribute value that makes applyAttributes skip the matching setter.
         */
        private const val DEFAULT_STRING = "DEFAULT_STRING"
    }

    interface MyQrViewClickListener {
        fun onViewQrClicked()
        fun onDownloadQrClicked()
        fun onShareClicked()
        fun onWhatsappShareClicked()
        fun onCompleteQrActivationClicked()
    }

    /**
     * An attribute is skipped when it is unset (getString returns null) or equals DEFAULT_STRING,
     * so XML never reaches the null branches that hide or disable views.
     */
    private fun applyAttributes(typedArray: TypedArray) {
        typedArray.getString(R.styleable.MyQrWidget_mqwBeneficiaryName)?.apply {
            if (this == DEFAULT_STRING)
                return@apply
            setBeneficiaryName(this)
        }

        typedArray.getString(R.styleable.MyQrWidget_mqwQrImage)?.apply {
            if (this == DEFAULT_STRING)
                return@apply
            setQrImage(this)
        }

        typedArray.getString(R.styleable.MyQrWidget_mqwVpaName)?.apply {
            if (this == DEFAULT_STRING)
                return@apply
            setVpa(this)
        }

        typedArray.getString(R.styleable.MyQrWidget_mqwVpaCount)?.apply {
            if (this == DEFAULT_STRING)
                return@apply
            // toInt throws NumberFormatException for a non-integer string.
            setVpaCount(this.toInt())
        }

        typedArray.getString(R.styleable.MyQrWidget_mqwQrDownloadLink)?.apply {
            if (this == DEFAULT_STRING)
                return@apply
            setDownloadQrLink(this)
        }

        typedArray.getString(R.styleable.MyQrWidget_mqwWhatsappShareText)?.apply {
            if (this == DEFAULT_STRING) return@apply
            setWhatsappShareText(this)
        }
    }

    private fun setActions() {
        binding.apply {
            with(UiUtils) {
                // Every listener call uses a safe call, so with no listener set a tap still
                // records its analytics event.
                merchantQr.setClickDelayListener {
                    listener?.onViewQrClicked()
                    AnalyticsManager.recordEventWithParams("Menu_QR_Image_Tapped", hashMapOf("Screen" to "Menu"))
                }

                viewQrLayout.setClickDelayListener {
                    listener?.onViewQrClicked()
                    AnalyticsManager.recordEventWithParams("Menu_QR_View_Tapped", hashMapOf("Screen" to "Menu"))
                }

                vpaLayout.setClickDelayListener {
                    // Copies the stored VPA, the same value that setVpa places in vpaTxt.
                    with(V2Utils) { context.copyTextToClipboard(vpa.toString()) }
                    AnalyticsManager.recordEventWithParams("Menu_QR_VPA_Tapped", hashMapOf("Screen" to "Menu"))
                }

                downloadQrImg.setClickDelayListener {
                    listener?.onDownloadQrClicked()
                    AnalyticsManager.recordEventWithParams("Menu_QR_Download_Tapped", hashMapOf("Screen" to "Menu"))
                }

                shareImg.setClickDelayListener {
                    listener?.onShareClicked()
                    AnalyticsManager.recordEventWithParams("Menu_QR_Share_Tapped", hashMapOf("Screen" to "Menu"))
                }

                whatsappImg.setClickDelayListener {
                    listener?.onWhatsappShareClicked()
                    AnalyticsManager.recordEventWithParams("Menu_QR_WAShare_Tapped", hashMapOf("Screen" to "Menu"))
                }

                completeQrActivationCta.setClickDelayListener {
                    listener?.onCompleteQrActivationClicked()
                    AnalyticsManager.recordEventWithParams("Menu_COMPLETE_QR_ACTIVATION_Tapped", hashMapOf("Screen" to "Menu"))
                }
            }
        }
    }


    fun setBeneficiaryName(beneficiaryName: String?) {
        binding.merchantName.text = beneficiaryName
    }

    fun setClickListener(listener: MyQrViewClickListener) {
        this.listener = listener
    }

    /**
     * A non-null link is stored. Null disables both download and share, but it leaves any link
     * stored earlier in place.
     */
    fun setDownloadQrLink(downloadQrLink: String?) {
        downloadQrLink?.let {
            this.downloadQrLink = it
        } ?: kotlin.run {
            binding.apply {
                downloadQrImg.enable(false)
                shareImg.enable(false)
            }
        }
    }

    fun setQrImage(qrImage: String?) {
        qrImage?.let {
            // Encodes the string into a 250x250 bitmap. The !! throws if the generator returns
            // null.
            val qrBitmap: Bitmap = QrImageLoader.generateQRCode(qrImage, 250, 250)!!
            GlideImageLoader.load(context, binding.merchantQr, qrBitmap, 16)
        } ?: kotlin.run {
            binding.merchantQr.setPadding(20, 20, 20, 20)
            // Converts 16dp to pixels, e.g. density 2.75 gives 44px on each side, and this
            // replaces the padding set on the line above.
            val px = (16 * context.resources.displayMetrics.density).toInt()
            binding.merchantQr.setPadding(px, px, px, px)
            // Without QR data the disabled placeholder is shown, and the view-QR entry is
            // disabled, while merchantQr itself stays clickable.
            GlideImageLoader.load(context, binding.merchantQr, R.drawable.ic_qr_disabled)
            binding.viewQrLayout.enable(false)
        }
    }

    fun setVpa(vpa: String?) {
        vpa?.let {
            this.vpa = it
            binding.vpaTxt.text = it
        } ?: kotlin.run {
            binding.vpaLayout.hide()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setVpaCount(count: Int) {
        // Shows how many VPAs exist beyond the one displayed: a count of 3 gives "+2", and a count
        // of 1 or less hides the badge.
        if (count > 1) {
            binding.vpaCountTxt.show()
            binding.vpaCountTxt.text = "+${count - 1}"
        } else
            binding.vpaCountTxt.hide()
    }

    fun setWhatsappShareText(whatsappShareText: String?) {
        // A non-null text is stored; null only disables the WhatsApp button and keeps any earlier
        // text.
        whatsappShareText?.let {
            this.whatsappShareText = it
        } ?: kotlin.run {
            binding.apply {
                whatsappImg.enable(false)
            }
        }
    }

    fun setQrActions(isActive: Boolean) {
        binding.apply {
            // Exactly one of the action row and the activation button is visible after each call.
            if (isActive) {
                qrActionContainer.show()
                completeQrActivationCta.hide()
            } else {
                qrActionContainer.hide()
                completeQrActivationCta.show()
            }
        }
    }
}
