/*
 * Groups stateless helpers the app calls from many screens: package-install checks, phone-number
 * normalisation, clickable and expandable link text for TextViews, saving bitmaps and screenshots
 * to app-specific external storage, building string maps of session and device data for web pages,
 * and opening system settings screens. Many helpers take no Context and read
 * DorvaVoApplication.context, so they work only once the application object is set up. The
 * expandable-text helpers form a loop: setExpandableTextWithLinks builds a collapsed spannable
 * whose expand span calls setExpandedText, whose collapse span hands that same spannable to
 * restoreCollapsedText. In both states, applyLinks and createClickableSpan add the styled link
 * spans.
 */
package com.dorvavo.app2.helperPackages.utils

import android.app.Activity
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.common.PermissionInfoDialog
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.SharedPrefUtils
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.dorvavo.app2.helperPackages.vernacular.VernacularHelper
import com.dorvavo.app2.websupport.generated.WebSupportCallback

import okhttp3.ResponseBody

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

object CommonUtils {
    /**
     * Map keys used by getDynamicWebData; TOKEN and VISA are both filled from the same token
     * value.
     */
    const val PHONE = "phone_number"
    const val BUSINESS_NAME = "businessName"
    const val LATITUDE = "latitude"
    const val LONGITUDE = "longitude"
    const val APP_VERSION = "appversion"
    const val PHONEBOOK_FLAG = "phonebook_flag"
    const val TOKEN = "token"
    const val VISA = "visa"
    const val MID = "mid"
    const val UPI_ID = "vpa"

    /**
     * Shared formatter for epochToTime: 12-hour clock with an AM/PM marker, always in English
     * whatever the device locale.
     */
    private val timeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)

    /**
     * Passed to startActivityForResult by openAppSettingsForResult; callers match it in
     * onActivityResult to recognise the return from the settings screen.
     */
    const val AppSettingsRequestCode = 1555;
  

    fun onDebug(callback: () -> Unit) {
    }

    /**
     * Keeps the order of paymentModes and drops each package that isAppInstalled rejects.
     */
    fun getInstalledPsps(paymentModes: List<String>): List<String> {
        return paymentModes.filter { psp -> isAppInstalled(psp) }
    }

    /**
     * True only when the package is found and its ApplicationInfo is enabled, so an installed but
     * disabled app also counts as not installed.
     */
    fun isAppInstalled(packageName: String): Boolean {
        val pm: PackageManager = DorvaVoApplication.context.packageManager
        var isInstalled = false
        try {
            val pi = pm.getApplicationInfo(packageName, 0)
            isInstalled = pi.enabled
        } catch (e: PackageManager.NameNotFoundException) {
            // Do nothing here
        }
        return isInstalled
    }


    fun getDialMobileNumberIntent(number: String?): Intent {
        val callIntent = Intent(Intent.ACTION_DIAL)
        // Uri.encode escapes characters such as '+' and '#' so the whole number survives in the
        // tel: URI; ACTION_DIAL only fills in the dialer and places no call.
        callIntent.data = Uri.parse("tel:${Uri.encode(number)}")
        return callIntent
    }

    private fun createClickableSpan(
        context: Context,
        color: Int,
        isUnderlined: Boolean,
        onClick: android.view.View.OnClickListener
    ): ClickableSpan {
        // The font is loaded once per span here; the colour is a resource id that is resolved on
        // every draw in updateDrawState.
        val typeface = ResourcesCompat.getFont(context, R.font.poppins_bold)
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Assumes the span sits in a TextView's Spannable text; moving the selection to 0
                // clears the highlight LinkMovementMethod leaves after a tap, and invalidate
                // redraws it before the listener runs.
                val text = (widget as TextView).text
                Selection.setSelection(text as Spannable, 0)
                widget.invalidate()
                onClick.onClick(widget)
            }

            // Runs each time the span is drawn and replaces the default link colour and underline
            // with the given style.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, color)
                ds.typeface = typeface
                ds.isUnderlineText = isUnderlined
            }
        }
    }

    private fun TextView.setExpandedText(
        fullText: String,
        collapseText: String,
        collapsedText: SpannableString,
        linkColor: Int,
        isUnderlined: Boolean,
        links: Array<out Pair<String, android.view.View.OnClickListener>>
    ) {
        val context = DorvaVoApplication.context
        // The collapse span covers only the appended collapseText. For example, with a 120-char
        // fullText and collapseText " Less", the span covers 120..125. applyLinks then scans the
        // whole string, so link phrases in the full text become clickable too.
        val reduceSpannable = SpannableString(fullText + collapseText).apply {
            // Captures the original collapsed spannable, so collapsing puts back the exact object
            // with its expand span and links already attached.
            val collapseClick = View.OnClickListener { restoreCollapsedText(this@setExpandedText, collapsedText, it) }
            setSpan(
                createClickableSpan(context, linkColor, isUnderlined, collapseClick),
                fullText.length, length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.also { applyLinks(context, it, linkColor, isUnderlined, links) }

        text = reduceSpannable
        // Without LinkMovementMethod, ClickableSpans in a TextView get no taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun restoreCollapsedText(textView: TextView, collapsedText: SpannableString, view: View) {
        // Reassigning the stored spannable restores the collapsed state without rebuilding any
        // spans.
        textView.text = collapsedText
    }

    private fun applyLinks(
        context: Context,
        spannable: SpannableString,
        linkColor: Int,
        isUnderlined: Boolean,
        links: Array<out Pair<String, android.view.View.OnClickListener>>
    ) {
        // Marks every occurrence of each link phrase, not just the first. In "terms and terms"
        // with link "terms", indexOf finds 0 and then 10, giving spans 0..5 and 10..15. The next
        // search returns -1 and ends the loop. Because each search restarts one character after
        // the previous match, overlapping matches are also found.
        for ((link, onClick) in links) {
            var startIndex = -1
            while (spannable.indexOf(link, startIndex + 1).also { startIndex = it } >= 0) {
                val endIndex = startIndex + link.length
                spannable.setSpan(
                    createClickableSpan(context, linkColor, isUnderlined, onClick),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    fun TextView.setExpandableTextWithLinks(
        maxLength: Int,
        expandText: String,
        collapseText: String,
        @ColorRes linkColor: Int,
        isUnderlined: Boolean = false,
        vararg links: Pair<String, android.view.View.OnClickListener>
    ) {
        val fullText = text.toString()

        // Text within maxLength returns untouched, so in that case no links are applied and no
        // movement method is set either.
        if (fullText.length <= maxLength) return

        // Example: maxLength 6 on "Hello world" takes "Hello ", trims it to "Hello", then appends
        // "... ". A link phrase cut by the truncation no longer matches in the collapsed state.
        val truncatedText = fullText.take(maxLength).trimEnd() + "... "
        val spannable = SpannableString(truncatedText + expandText)
        val context = DorvaVoApplication.context
        // The listener captures both fullText and this collapsed spannable, which lets the
        // expanded state later return to exactly this text.
        val expandClick = View.OnClickListener {
            setExpandedText(fullText, collapseText, spannable, linkColor, isUnderlined, links)
        }
        // The expand span starts after the ellipsis, so only expandText reacts to the tap.
        spannable.setSpan(
            createClickableSpan(context, linkColor, isUnderlined, expandClick),
            truncatedText.length, spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        applyLinks(context, spannable, linkColor, isUnderlined, links)
        text = spannable
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun TextView.makeLinks(
        @ColorRes color: Int,
        isUnderLine: Boolean,
        vararg links: Pair<String, android.view.View.OnClickListener>
    ) {
        // Works on a spannable copy of the current text and marks every occurrence of each phrase;
        // the colour argument is a resource id.
        val spannableStr = SpannableString(this.text)
        val context = DorvaVoApplication.context
        applyLinks(context, spannableStr, color, isUnderLine, links)
        this.movementMethod = LinkMovementMethod.getInstance()
        // BufferType.SPANNABLE keeps the text mutable as a Spannable, which the selection reset in
        // createClickableSpan's onClick casts to.
        this.setText(spannableStr, TextView.BufferType.SPANNABLE)
    }

    /*
    * To add media to gallery and image can be visible from gallery
    * */
    @Throws(FileNotFoundException::class)
    fun addImageToGallery(filePath: String?) {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.MediaColumns.DATA, filePath)
        val context = DorvaVoApplication.context
        // insertImage reads the image at filePath and registers it with MediaStore under an empty
        // title and description; it can throw FileNotFoundException, which the annotation passes
        // on to callers.
        MediaStore.Images.Media.insertImage(context.contentResolver, filePath, "", "")
    }

    fun saveImage(finalBitmap: Bitmap): Boolean {
        val context = DorvaVoApplication.context
        // Writes under the app-specific external "SharedImages" directory; the millisecond
        // timestamp keeps file names distinct between calls.
        val root = context.getExternalFilesDir("SharedImages")
        val fname = "Image-${System.currentTimeMillis()}.jpg"
        val file = File(root, fname)
        if (file.exists()) file.delete()
        try {
            // JPEG at quality 70; use closes the stream even if compress throws.
            FileOutputStream(file).use { out ->
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)
            out.flush()
            out.close()
            }
            addImageToGallery(file.path)
        } catch (e: Exception) {
            e.logOnFirebase()
            return false
        }
        return true
    }

    fun takeScreenshot(activity: Activity): Uri? {
        val now = Date()
        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)
        try {
            val externalFilesDir: File? = activity.getExternalFilesDir("SharedImages")
            // Captures the whole window by drawing the root view's cache.
            val v1 = activity.window.decorView.rootView
            v1.isDrawingCacheEnabled = true
            // The bitmap is copied before the cache is switched off, since disabling it releases
            // the cached bitmap.
            val bitmap = Bitmap.createBitmap(v1.drawingCache)
            v1.isDrawingCacheEnabled = false
            // The file name comes from Date.toString(), written into the app's "SharedImages"
            // folder at full quality.
            val imageFile = File(externalFilesDir, "$now.jpg")
            FileOutputStream(imageFile).use { outputStream ->
            val quality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            outputStream.flush()
            outputStream.close()
            }
            // The authority "<package>.fileprovider" must match a FileProvider declared in the
            // manifest with a path covering this directory; otherwise getUriForFile throws, and
            // the catch below turns that into a null result.
            return FileProvider.getUriForFile(
                activity,
                "${activity.applicationContext.packageName}.fileprovider",
                imageFile
            )
        } catch (e: Throwable) {
            e.logOnFirebase()
        }
        return null
    }

  

    /*
    *
    * this function is used to format an epoch time as "hh:mm a"
    * args: @epoch which is in long
    * returns : formatted time, or the epoch itself if formatting fails
    * */
    fun epochToTime(epoch: Long): String {
        return try {
            val formatter = timeFormat
            // format accepts the Long as milliseconds since the epoch and renders it in the
            // device's default time zone; in UTC, 0 gives "12:00 AM".
            formatter.format(epoch)
        } catch (ex: Exception) {
            epoch.toString()
        }
    }


    /*
   *
   *  appends every entry with a non-null key and value as a query parameter
   *  */
    fun <K, V> addMap2UriBuilder(
        uriBuilder: Uri.Builder,
        map: Map<K, V>
    ) {
        // Entries are appended in the map's iteration order, and keys and values are turned into
        // strings with toString; Uri.Builder handles the encoding.
        for ((key, value) in map) {
            if (key == null || value == null)
                continue
            uriBuilder.appendQueryParameter(
                key.toString(),
                value.toString()
            )
        }
    }

   
    /**
     *
     * @param file : the file
     * @return filePath : String representable path of file
     */
    fun getFilePath(file: File?): String? {
        // Returns null both for a null file and for a path that does not exist on disk.
        return if (file != null && file.exists()) file.absolutePath else null
    }


    fun addPrimeTrackParam(params: MutableMap<String, in Any>, bundle: Bundle) {
        // Each tracking key is copied only when the bundle holds it as a string, while
        // marketing_event is set to "yes" in every case.
        bundle.getString(DynamicHtmlKey.WROUTE)?.let { params[DynamicHtmlKey.WROUTE] = it }
        bundle.getString(DynamicHtmlKey.WID)?.let { params[DynamicHtmlKey.WID] = it }
        bundle.getString(DynamicHtmlKey.WSOURCE)?.let { params[DynamicHtmlKey.WSOURCE] = it }
        params["marketing_event"] = "yes"
    }

    fun isNfcSupported(): Boolean {
        // A null adapter means the device has no NFC hardware; true does not mean NFC is currently
        // switched on.
        return NfcAdapter.getDefaultAdapter(DorvaVoApplication.context) != null
    }

    fun applyLocationCorrection(location: Location): Boolean {
        // Without coordinates the location is rejected and left unchanged; otherwise each NaN
        // optional field below is set to zero on the caller's own Location object.
        if (location.latitude.isNaN() || location.longitude.isNaN()) {
            return false
        }
        if (location.accuracy.isNaN()) {
            location.accuracy = 0.0f
        }
        if (location.altitude.isNaN()) {
            location.altitude = 0.0
        }
        if (location.bearing.isNaN()) {
            location.bearing = 0.0f
        }
        if (location.speed.isNaN()) {
            location.speed = 0.0f
        }
        if (location.verticalAccuracyMeters.isNaN()) {
            location.verticalAccuracyMeters = 0.0f
        }
        return true
    }

    /**
     *
     * @param mobile : validate mobile number
     * @return isValid : mobile numbe is validate or not
     */
    fun isValidMobile(mobile: String?): Boolean {
        // Only the first character is checked: "9abc" passes, while "+919876543210" and "" fail.
        // Length and the remaining digits are not examined.
        return if (mobile.isNullOrEmpty()) false else when (mobile[0]) {
            '6', '7', '8', '9' -> true
            else -> false
        }
    }

    /**
     * Removes spaces and dashes from the number
     * @return the number without its +91 prefix, or null
     */
    fun getTrimmedNumber(phoneNumber: String?): String? {
        // Trace: "+91 98765-43210" becomes "+919876543210" (13 chars) and returns "9876543210".
        // "09876543210" loses its leading 0 but then fails the +91 test and returns null. replace
        // removes every "+91" in the string, not just the prefix.
        if (phoneNumber.isValidString()) {
            val space = (phoneNumber as String).replace(" ", "")
            var ending = space.replace("-", "")
            if (ending.length == 11 && ending[0] == '0') {
                ending = ending.substring(1)
            }
            if (ending.length > 11 && ending.startsWith("+91")) {
                return ending.replace("+91", "")
            }
        }
        return null
    }

    /**
     * Traces: "91 98765 43210" becomes "919876543210" (12 chars starting with 91) and returns
     * "9876543210"; "09876543210" drops the 0; "+919876543210" drops "+91". Any other cleaned
     * number is returned as is, and an input that StringUtils rejects comes back unchanged, spaces
     * included.
     */
    fun getSantizedNumber(phone: String): String {
        return if (StringUtils.isValidString(phone)) {
            val space = phone.replace(" ", "")
            val ending = space.replace("-", "")
            when {
                (ending.length == 11 && ending[0] == '0') -> ending.substring(1).let {
                    when {
                        (it.length == 12 && it.substring(0, 2) == "91") -> it.substring(2)
                        (it.length > 11 && it.startsWith("+91")) -> it.replace("+91", "")
                        else -> it
                    }
                }
                (ending.length > 11 && ending.startsWith("+91")) -> ending.replace(
                    "+91",
                    ""
                ).let {
                    it
                }
                (ending.length == 12 && ending.substring(0, 2) == "91") -> ending.substring(2)
                else -> ending
            }
        } else phone
    }

    /**
     * Keeps the last 10 characters: "+919876543210" gives "9876543210". A string that StringUtils
     * rejects gives "".
     */
    fun getMobileNumberWithoutPrefix(userMobile: String): String {
        var mobileNumber = ""
        if (StringUtils.isValidString(userMobile)) {
            mobileNumber = if (userMobile.length > 10) {
                userMobile.substring(userMobile.length - 10)
            } else {
                userMobile
            }
        }
        return mobileNumber
    }

    fun isValidUpiIntent(upiIntent: String?): Boolean {
        if (!upiIntent.isValidString()) return false
        try {
            val path = Uri.parse(upiIntent)
            if (path.host != "pay" && path.scheme != "upi") {
                return false
            }
            val upiId = path.getQueryParameter("pa")
            val name = path.getQueryParameter("pn")
            val amount = path.getQueryParameter("am")
            if (upiId.isNullOrEmpty() || name.isNullOrEmpty() || amount.isNullOrEmpty()) {
                return false
            }
            return true
        } catch (ex: Exception) {
            ex.logOnFirebase()
            return false
        }
    }

    fun createImageFile(context: Context): File? {
        var imageFile: File? = null
        try {
            // File.createTempFile inserts random characters between prefix and suffix, so each
            // call yields a new empty file under the app's external Pictures directory.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )
        } catch (e: IOException) {
            e.message!!
        }
        return imageFile
    }

    fun convertFileIntoBitmap(context: Context, file: File?): Bitmap? {
        return try {
            val image: Bitmap = MediaStore.Images.Media.getBitmap(
                context.contentResolver, Uri.fromFile(
                    file
                )
            )
            image
        } catch (e: IOException) {
            null
        }
    }

    fun getInitialDataHashMapDynamicHtml(): HashMap<String, String> {
        // Later putAll calls overwrite earlier keys, so device info, then user info, then locale
        // win over the base web data when keys collide.
        val data = getDynamicWebData()
        val deviceInfo = AppInfoManager.getDeviceInfoMap()
        data.putAll(deviceInfo)
        val userInfo = AppInfoManager.getUserInfoMap()
        data.putAll(userInfo)
        val locale = AppInfoManager.getAppLocale()
        data.putAll(locale)
        return data
    }

    fun getDynamicWebData(): HashMap<String, String> {
        val data: HashMap<String, String> = HashMap()
        val mid = UserInfoManager.getMid()
        val visa = AppInfoManager.token
        // The same token goes under both "token" and "visa", and "cid" is filled from
        // UserInfoManager.getMid().
        data[TOKEN] = visa.toString()
        data[VISA] = visa
        data["cid"] = mid
        data["locale"] = VernacularHelper.getLanguage()

        val latitude = SharedPrefUtils.getLatitude()
        val longitude = SharedPrefUtils.getLongitude()

        // Location keys are added only when both saved coordinates exist, so a page never sees
        // only one of them.
        if (latitude != null && longitude != null) {
            data[LATITUDE] = latitude
            data[LONGITUDE] = longitude
        }

        data[APP_VERSION] = AppConfigurationManager.versionCode

        return data
    }

    /**
     *
     * @param uri : package name of the app to look for on the user's phone
     * @return isAvailable : true if app is present otherwise false
     */
    fun isAppInstall(context: Context, uri: String?): Boolean {
        return try {
            // A null name throws at !! and is caught below, giving false; unlike isAppInstalled, a
            // disabled app still counts as installed here.
            context.packageManager.getPackageInfo(uri!!, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: java.lang.Exception) {
            false
        }
    }

    /**
     *
     * @param packageName : package name of the app on the user's phone
     * @return applicationName : label of the app, or "unknown" if it is not found
     */
    fun getAppNameFromPackageName(context: Context, packageName: String): String {
        var applicationName = ""
        try {
            val packageManager: PackageManager = context.packageManager
            // Looks up the user-visible label; a package that is not found is logged and reported
            // as "unknown".
            applicationName = packageManager.getApplicationLabel(
                packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
            ) as String
        } catch (e: PackageManager.NameNotFoundException) {
            e.logOnFirebase()
            applicationName = "unknown"
        }
        return applicationName
    }

    fun isProdEnv(): Boolean {
        return true
    }

    fun shouldDisableAutoFill(): Boolean {
        val manufacturer: String = Build.MANUFACTURER.lowercase()
        // True only on API 26 or 27 devices made by samsung or oppo; lowercasing makes the
        // manufacturer match case-insensitive.
        return (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) &&
                ("samsung" == manufacturer || "oppo" == manufacturer)
    }

    fun showPermissionSettingsPopup(activity: FragmentActivity) {
        // The tag lookup stops repeated calls from stacking a second dialog while one is already
        // attached.
        if (activity.supportFragmentManager.findFragmentByTag("PermissionInfoDialog") == null) {
            PermissionInfoDialog(
                "Enable permission",
                "",
                true
            ) {
            }.show(activity.supportFragmentManager, "PermissionInfoDialog")
        }
    }

    fun gotoAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.packageName, null)
        // NEW_TASK lets a non-Activity context start the app's own details page, which the
        // package: URI selects.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = uri
        context.startActivity(intent)
    }

    fun openAppSettingsForResult(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        // Started without NEW_TASK so the result returns to this activity under
        // AppSettingsRequestCode.
        activity.startActivityForResult(intent, AppSettingsRequestCode)
    }

    fun parseDeeplinkUriForQueryParams(deeplink: String?): Bundle {
        val bundle = Bundle()
        if (deeplink != null) {
            val uri = Uri.parse(deeplink)
            // Values are stored decoded as strings; for a repeated key, getQueryParameter returns
            // its first value. A null deeplink yields an empty bundle.
            for (key in uri.queryParameterNames) {
                bundle.putString(key, uri.getQueryParameter(key))
            }
        }
        return bundle
    }

    /*
    * This function retrieves the list of permissions that are declared in the AndroidManifest.xml file of your application.
    * We cannot use it for runtime permission due to below reasons:
    * The PackageManager class represents the "compile-time" manifest of your app; that is a list of the resources (permissions, app components, etc) which your app makes available to Android.
    * The list returned does not adapt for any new runtime permissions that have been (or not) granted by the user; it's static.
    *
    * Please use ContextCompat.checkSelfPermission */

    fun retrieveValidPermissions(context: Context): List<String>? {
        var declaredPermissions: List<String>? = null
        try {
            val pi = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_PERMISSIONS
            )
            // Lists the permissions the manifest requests; the result is null if the package
            // lookup fails.
            declaredPermissions = Arrays.asList(*pi.requestedPermissions)
        } catch (e: PackageManager.NameNotFoundException) {
            e.logOnFirebase()
        }
        return declaredPermissions
    }

    fun isLandLineNumber(phoneNumber: String?): Boolean {
        if (phoneNumber == null) return false
        // Length is checked before spaces are removed. The pattern then needs the first five
        // characters to be digits 0 to 5: "04423 456789" matches, while "98765 43210" does not.
        if (phoneNumber.length < 10) return false
        val pattern = "^[0-5]{5}"
        val r = Pattern.compile(pattern)

        // Now create matcher object.
        val space = phoneNumber.replace(" ", "")
        val m = r.matcher(space)
        return m.find()
    }

    /*
    * To convert long value to 3 integer value
    * example : 3665
    * this function splits the given number into 3 parts: hours, minutes and seconds
    * and returns them as 3 integer values, for the example 1, 1 and 5
    * */
    fun splitSeconds(runningTime: Long): Array<Int?> {
        val formatArray = arrayOfNulls<Int>(3)
        formatArray[0] = 0
        formatArray[1] = 0
        formatArray[2] = 0

        // For 3665: 3665/3600 = 1 hour, 3665%3600 = 65 and 65/60 = 1 minute, 65%60 = 5 seconds,
        // giving [1, 1, 5]. The zeros set just above are always replaced.
        formatArray[0] = (runningTime / 3600).toInt()
        formatArray[1] = (runningTime % 3600 / 60).toInt()
        formatArray[2] = (runningTime % 3600 % 60).toInt()
        return formatArray
    }

    fun authenticateApp(context: Context, webView: WebView) {
        val keyguardManager =
            context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // A secure keyguard means a PIN, pattern or password is set. Only then is the lock flag
        // saved and the web page told through WebSupportCallback. Otherwise the user is sent to
        // set up a screen lock and the flag stays unchanged.
        if (keyguardManager.isKeyguardSecure) {
            SharedPreferenceManager.save("APP_ACCESS_LOCK_STATUS", true)
            WebSupportCallback.callbackSetAppLock(webView, false)
        } else {
            gotoAppSecuritySettings(context)
        }
    }

    fun authenticateAppStatus(context: Context): Boolean {
        val keyguardManager =
            context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The saved flag counts only while the device lock is still in place; removing the screen
        // lock makes this false even if true was stored.
        if (keyguardManager.isKeyguardSecure) {
            return SharedPreferenceManager.getBoolean("APP_ACCESS_LOCK_STATUS", false)
        }
        return false

    }

    fun gotoAppSecuritySettings(context: Context) {
        // ACTION_SET_NEW_PASSWORD opens the system screen-lock setup; NEW_TASK allows starting it
        // from a non-Activity context.
        val intentString: String = DevicePolicyManager.ACTION_SET_NEW_PASSWORD
        val intent = Intent(intentString)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
  
    fun bundleToMap(extras: Bundle): Map<String, String?> {
        val map: MutableMap<String, String?> = HashMap()
        for (key in extras.keySet()) {
            try {
                // Bundle.getString returns null for values of another type, so non-string extras
                // appear as null entries rather than being skipped.
                map[key] = extras.getString(key)
            } catch (e: Exception) {
               e.logOnFirebase()
            }
        }
        return map
    }
    fun  writeResponseBodyToDisk(body: ResponseBody, path: String?, fileName: String?): Boolean {
        try {
            // Creates or overwrites fileName inside path, then streams the body there in 4 KB
            // chunks until read returns -1.
            val futureStudioIconFile = File(path, fileName)
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            return try {
                val fileReader = ByteArray(4096)
                body.contentLength()
                inputStream = body.byteStream()
                outputStream = FileOutputStream(futureStudioIconFile)
                while (true) {
                    val read: Int = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                }
                outputStream.flush()
                true
            } catch (e: IOException) {
                false
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            return false
        }

    }
    fun getDynamicWebDataExternal(): HashMap<String, String> {
        // Holds only the "cid" entry; unlike getDynamicWebData, it carries no token, locale,
        // location or version.
        return hashMapOf(
            "cid" to UserInfoManager.getMid()
        )
    }

}
