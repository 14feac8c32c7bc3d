package co.quarofen.offlineaadhaar

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the offline Aadhaar capture returns: the saved XML file, its share code and the parsed details. */
@Parcelize
class AadhaarData(
    val xmlFileUri: Uri?,
    val shareCode: String?,
    val jsonString: String?
) : Parcelable
