/*
 * Maps a Gson-deserialized QR layer response, whose JSON keys come from the SerializedName
 * annotations, into the MyQrData widget model. toMyQrData reads the address, QR image and all
 * three share links from the first VPA entry only, while vpaCount reflects the whole list.
 */
package com.dorvavo.app2.appUseCases.v2.models

import android.net.Uri
import com.dorvavo.app2.appUseCases.v2.beans.ClickTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widgets.MyQrData
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType
import com.dorvavo.widgets.utils.orDefaultBoolean
import com.google.gson.annotations.SerializedName

data class QrLayerModel(
  @SerializedName("merchant_status")
  val merchantStatus: String? = null,
  @SerializedName("beneficiary_name")
  val beneficiaryName: String? = null,
  @SerializedName("business_name")
  val businessName: String? = null,
  @SerializedName("deeplink")
  val deeplink: String? = null,
  @SerializedName("vpas")
  val vpas: List<VpasItemModel>? = null
) {

  // Reads the payee address ("pa") from the QR string; parse failures are logged and yield null
  private fun getVpaName(qrString: String?): String? {
    return try {
      Uri.parse(qrString).getQueryParameter("pa")
    } catch (exception: Exception) {
      exception.logOnFirebase()
      null
    }
  }

  /**
   * A missing vpas list gives a null vpaCount, while an empty list gives 0 with the VPA-derived
   * fields null.
   */
  fun toMyQrData() = MyQrData(
    widgetId = WidgetType.MY_QR_WIDGET.type,
    businessName = this.businessName,
    beneficiaryName = this.beneficiaryName,
    vpa = getVpaName(this.vpas?.firstOrNull()?.qrString),
    vpaCount = this.vpas?.size,
    qrImage = this.vpas?.firstOrNull()?.qrString,
    viewQrDeeplink = OnClickActionBean(
      type = ClickTypeBean.UNKNOWN,
      value = this.deeplink
    ),
    downloadQrLink = this.vpas?.firstOrNull()?.downloadUrl,
    shareQrLink = this.vpas?.firstOrNull()?.downloadUrl,
    whatsappShareLink = this.vpas?.firstOrNull()?.downloadUrl,
    isMerchantActivated = this.merchantStatus?.equals("NOT_ACTIVATED", true).orDefaultBoolean()
  )
}
