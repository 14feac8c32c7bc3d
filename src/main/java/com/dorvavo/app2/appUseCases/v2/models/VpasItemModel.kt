/*
 * Holds one VPA entry of the QR response; QrLayerModel reads qrString and downloadUrl from the
 * first entry.
 */
package com.dorvavo.app2.appUseCases.v2.models

import com.google.gson.annotations.SerializedName

data class VpasItemModel(
  @SerializedName("download_url")
  val downloadUrl: String? = null,
  @SerializedName("qr_string")
  val qrString: String? = null,
  @SerializedName("status")
  val status: String? = null
)
