/*
 * Binds MyQrData to a MyQrWidget and wires up its QR actions. Display fields are set first. A null
 * vpaCount is replaced by orDefaultInt's default, and the action row takes the negated activation
 * flag. The listener handles five actions. WhatsApp share and generic share download the image at
 * downloadQrLink and share it. Download saves the image through the current activity and shows a
 * toast for success or failure. View and complete-activation both forward viewQrDeeplink to the
 * caller. Each action that needs downloadQrLink does nothing when it is null.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.views.MyQrWidget
import com.dorvavo.app2.appUseCases.v2.widgets.MyQrData
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.extensions.showToast
import com.dorvavo.app2.helperPackages.v2.utility.V2Utils
import com.dorvavo.widgets.utils.orDefaultBoolean
import com.dorvavo.widgets.utils.orDefaultInt

class MyQrWidgetViewHolder(private val myQrWidget: MyQrWidget) :
    BaseViewHolder<Any>(myQrWidget) {

    override fun bind(item: Any, onViewClick: (OnClickActionBean) -> Unit) {
        val data = item as MyQrData
        with(myQrWidget) {
            setBeneficiaryName(data.businessName)
            setVpa(data.vpa)
            setVpaCount(data.vpaCount.orDefaultInt())
            setQrImage(data.qrImage)
            setDownloadQrLink(data.downloadQrLink)
            setWhatsappShareText(data.whatsappShareLink)
            // orDefaultBoolean fills in a null isMerchantActivated before the negation, so
            // setQrActions always gets a non-null value.
            setQrActions(!data.isMerchantActivated.orDefaultBoolean())
            setClickListener(object : MyQrWidget.MyQrViewClickListener {
                override fun onWhatsappShareClicked() {
                    // Inside the with block, context resolves to the widget's context; without
                    // one, no message can be built, so the share is skipped.
                    if (context == null) return
                    // The named message is used when beneficiaryName is present, otherwise the one
                    // without a name; setBeneficiaryName above is fed businessName, a different
                    // field.
                    val messageText =
                        if (data.beneficiaryName != null) context?.getString(
                            R.string.dear_customer_to_make_a_payment_to_me_scan_this_qr,
                            data.beneficiaryName
                        ) else context?.getString(R.string.dear_customer_to_make_a_payment_to_me_scan_this_qr_without_name)
                    data.downloadQrLink?.let {
                        // onError shows the WhatsApp-not-installed toast, but only if the widget
                        // still has a context.
                        V2Utils.downloadNShareOnWhatApp(
                            url = it,
                            message = messageText,
                            onError = { if (context != null) showToast(context!!, context!!.getString(R.string.whatsapp_not_installed)) }
                        )
                    }
                }

                override fun onShareClicked() {
                    data.downloadQrLink?.let {
                        // Generic sharing always uses the fixed message "Share Qr" and shows no
                        // toast on error.
                        V2Utils.downloadNShareOnOther(url = it, message = "Share Qr")
                    }
                }

                override fun onDownloadQrClicked() {
                    data.downloadQrLink?.let {
                        // Saving needs the application's current activity; with none, the click
                        // does nothing.
                        DorvaVoApplication.currentActivity?.let { activity ->
                            with(V2Utils) { activity.downloadImageFile(it, {
                                // The first callback shows the success toast and the second shows
                                // the generic failure toast, each only while a context exists.
                                if (context != null) (context?.getString(R.string.qr_downloaded_successfully))?.let { message ->
                                    showToast(
                                        context!!,
                                        message
                                    )
                                }
                            }, {
                                if (context != null) context?.getString(R.string.something_went_wrong)
                                    ?.let { message -> showToast(context!!, message) }
                            }) }
                        }
                    }
                }

                override fun onViewQrClicked() {
                    data.viewQrDeeplink?.let { onViewClick(it) }
                }

                // Completing activation goes to the same viewQrDeeplink as viewing the QR.
                override fun onCompleteQrActivationClicked() {
                    data.viewQrDeeplink?.let { onViewClick(it) }
                }

            })
        }
    }
}
