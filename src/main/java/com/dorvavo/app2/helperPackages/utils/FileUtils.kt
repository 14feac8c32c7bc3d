/*
 * Helpers that launch the system file and camera pickers, save downloaded response bodies into the
 * app's WebSharing folder, and turn picked content into Base64 strings, shrinking images to a size
 * limit first. The picker calls store the size limit, the allowed MIME types and the camera output
 * Uri in fields of this object. So a picker must be opened before convertUriToBase64Stream,
 * isFileCorrectMimeType or storedCameraImageUri read that state back for the same pick. For
 * images, data flows from the content Uri to a temp file, then through EXIF rotation, rescaling or
 * JPEG re-encoding, and finally Base64 encoding. XML reading, name and extension lookup and size
 * checks work without that shared state.
 */
package com.dorvavo.app2.helperPackages.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import androidx.core.content.FileProvider
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import okhttp3.ResponseBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringReader
import java.io.StringWriter
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.xml.sax.InputSource
import exif.ExifReader

object FileUtils {
    /**
     * Lower bound for the scaled width or height when an oversized image is shrunk.
     */
    const val MINIMUM_IMAGE_DIMENSION = 500
    /**
     * Size limit in units of 1000 bytes, taken from the last picker call; 0 means images are
     * encoded without compression.
     */
    private var mFileMaxSize = 0L
    /**
     * Output Uri handed to the camera by the last chooser that offered it; kept until the next
     * such call replaces it.
     */
    private var cameraImageUri: Uri? = null
    /**
     * MIME filter from the last chooser call; null lets isFileCorrectMimeType accept any type the
     * resolver can name.
     */
    private var allowedMimeType: List<String>? = null

    /**
     * Launches a single-file picker whose result arrives in the activity's onActivityResult under
     * request code 6140; a null maxSize is stored as 0, and allowedMimeType is left as the last
     * chooser set it.
     */
    fun openAnyFilePicker(activity: Activity, maxSize: Long?) {
        mFileMaxSize = maxSize ?: 0L
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        // only images and PDFs can be picked
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
        activity.startActivityForResult(intent, 6140)
    }

    fun openSystemChooserWithCameraAndFiles(
        maxSize: Long?,
        activity: Activity,
        mimeTypes: List<String>?,
        allowMultiple: Boolean = false
    ) {
        mFileMaxSize = maxSize ?: 0L
        allowedMimeType = mimeTypes
        val mimeType = "*/*"

        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = mimeType
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes?.toTypedArray())
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        var cameraIntent: Intent? = null
        if (SupportedMimeType.isCameraSupported(mimeTypes)){
            cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                // Building this Uri also creates the empty temp file and records it in
                // cameraImageUri, so the caller can find the photo after the result.
                putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera(activity))
            }
        }

        val chooser = Intent.createChooser(galleryIntent, activity.getString(R.string.chooser_title)).apply {
            // listOfNotNull gives an empty array when the camera is not offered, leaving only the
            // picker.
            putExtra(Intent.EXTRA_INITIAL_INTENTS, listOfNotNull(cameraIntent).toTypedArray())
        }
        activity.startActivityForResult(chooser, 1001)
    }

    /**
     * createTempFile inserts generated characters between prefix and suffix, so repeated captures
     * get distinct names; if getExternalFilesDir returns null, Java's default temp directory is
     * used.
     */
    private fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String = DateUtils.formatNow(DateFormatPattern.FILE_TIMESTAMP)
        val imageFileName = "DorvaVo_JPEG_" + timeStamp + "_"
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    private fun imageUriFromCamera(mActivity: Activity): Uri {
        // The authority must match a FileProvider declared for applicationId plus ".fileprovider",
        // and the file must lie under one of its configured paths.
        val imageUri: Uri = FileProvider.getUriForFile(
            mActivity.applicationContext,
            AppConfigurationManager.applicationId + ".fileprovider",
            createImageFile(mActivity)
        )
        cameraImageUri = imageUri
        return imageUri
    }

    /**
     * Returns the camera output Uri recorded by the last chooser, or null if none has offered the
     * camera yet.
     */
    fun storedCameraImageUri(): Uri? {
        return cameraImageUri
    }

    fun saveResponseBody(body: ResponseBody, extensionName: String): Uri? {
        return saveResponseBody(body, extensionName, null)
    }

    /**
     * Streams the body in 4096-byte chunks into filesDir/WebSharing and returns a FileProvider Uri
     * for it, or null after logging any IOException. Without a fileName the name is the current
     * epoch millis plus the extension, such as "<millis>.pdf"; an existing file of the same name
     * is overwritten.
     */
    fun saveResponseBody(body: ResponseBody, extensionName: String, fileName: String?): Uri? {
        var `is`: InputStream? = null
        var outputStream: FileOutputStream? = null
        return try {
            val parentDirectory =
                File(DorvaVoApplication.context.filesDir, "WebSharing")
            if (!parentDirectory.exists()) {
                parentDirectory.mkdir()
            }
            val outputFileName = if(fileName != null) fileName else System.currentTimeMillis().toString() + '.' + extensionName
            val outputFile = File(parentDirectory, outputFileName)
            // Canonical paths resolve ".." and links, so a fileName such as "../x" lands outside
            // WebSharing, fails this check and makes the method return null.
            if (!outputFile.canonicalPath.startsWith(parentDirectory.canonicalPath + File.separator)) {
                throw IOException("Invalid file name: $outputFileName")
            }
            val fileReader = ByteArray(4096)
            `is` = body.byteStream()
            outputStream = FileOutputStream(outputFile)
            while (true) {
                val read = `is`.read(fileReader)
                if (read == -1) {
                    break
                }
                outputStream.write(fileReader, 0, read)
            }
            outputStream.flush()
            FileProvider.getUriForFile(
                DorvaVoApplication.context,
                AppConfigurationManager.applicationId + ".fileprovider",
                outputFile
            )
        } catch (e: IOException) {
            logOnFirebase(e)
            null
        } finally {
            // An IOException while closing is only logged, not rethrown, so the value chosen above
            // is still returned.
            try {
                `is`?.close()
                outputStream?.close()
            } catch (e: IOException) {
                logOnFirebase(e)
            }
        }
    }

    /**
     * Reads the DISPLAY_NAME column of the first row the resolver returns; a null cursor or an
     * empty result gives an empty string.
     */
    fun getFileName(uri: Uri): String {
        val cursor: Cursor? = DorvaVoApplication.context.contentResolver.query(uri, null, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                return cursor.getString(columnIndex)
            }
        }
        return ""
    }

    fun getFileNameFromUrl(url: String?): String {
        // Takes the part after the last slash, e.g. a path ending in "/docs/report.pdf" gives
        // "report.pdf"; a Uri with no path segments gives "".
        return Uri.parse(url).lastPathSegment ?: ""
    }

    /**
     * Parses the file at the given path into a DOM and writes it back with an identity
     * transformer, so the result is the re-serialized XML text; any exception is logged and yields
     * "".
     */
    fun getXmlFileContent(fileUri: String): String {
        return try {
            StringWriter().use { writer ->
                val file = File(fileUri)
                val documentBuilderFactory = DocumentBuilderFactory.newInstance()
                // keep entity references as nodes instead of expanding them
                documentBuilderFactory.isExpandEntityReferences = false
                // external DTDs and entities are not fetched: each reads as empty
                val document = documentBuilderFactory.newDocumentBuilder().apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }.parse(file)
                // normalize merges adjacent text nodes and drops empty ones before the tree is
                // written out.
                document.documentElement.normalize()
                val source = DOMSource(document)
                val result = StreamResult(writer)
                TransformerFactory.newInstance().newTransformer().transform(source, result)
                writer.toString()
            }
        } catch (e: Exception) {
            logOnFirebase(e)
            ""
        }
    }

    /**
     * @param file the file to compress
     * @param maxSize max allowed size for file
     * @return the compressed bytes, or null if the file could not be compressed
     */
    fun compressFileToByteArray(context: Context, file: File, maxSize: Long): ByteArray? {
        // The file's on-disk length is the size the limit is compared against; an IOException from
        // decoding is logged and turned into null.
        return try {
            val uri = Uri.fromFile(file)
            compressFileToByteArray(context, uri, maxSize, file.length())
        } catch (ex: IOException) {
            logOnFirebase(ex)
            null
        }
    }

    /**
     * @param fileUri the uri of field
     * @param maxSize max allowed size for file
     * @param fileSize the file size when you retrieve file from host system
     * @return array of ByteArray
     */
    @Throws(IOException::class)
    private fun compressFileToByteArray(context: Context, fileUri: Uri, maxSize: Long, fileSize: Long): ByteArray? {
        // Decodes the whole image and corrects its EXIF rotation. It then either scales the image
        // down, when the file is larger than maxSize*1000 bytes, or re-encodes it unchanged. Both
        // branches write JPEG whatever the source format, and a null bitmap gives a null result.
        val contentResolver: ContentResolver = context.contentResolver
        val bitmapOG: Bitmap? = MediaStore.Images.Media.getBitmap(contentResolver, fileUri)
        return bitmapOG?.run {
            // Rotation happens first, so the width and height read below are those of the upright
            // image.
            var bitmap = changeBitmapOrientation(fileUri.path!!, this)
            // get from image data
            val baos = ByteArrayOutputStream()
            val originalWidth = bitmap.width
            val originalHeight = bitmap.height
            // The share of the file that fits the limit, e.g. maxSize 200 with fileSize 400000
            // gives 0.5. A zero fileSize gives Infinity, or NaN if maxSize is also 0, and both go
            // to the else branch.
            val sizeRatio = maxSize.toFloat() * 1000 / fileSize

            if (sizeRatio < 1) {
                // applying minimum dimensions' bifurcation
                if ((originalWidth.toFloat() / originalHeight.toFloat()) > 0) {
                    // Width is scaled by the ratio and height follows the aspect ratio, e.g.
                    // 2000x1500 at 0.5 becomes 1000x750; 800x600 at 0.5 would give 400, which is
                    // raised to 500 with height 375.
                    var smallerDimension = (originalWidth.toFloat() * sizeRatio).toInt()
                    // fix "width & height < threshold known as dimension"
                    if (smallerDimension < MINIMUM_IMAGE_DIMENSION) smallerDimension =
                        MINIMUM_IMAGE_DIMENSION
                    // get new dimension based on calculation parsed as per minimum required dimension
                    val prodHeight =
                        (smallerDimension.toFloat() / (originalWidth.toFloat() / originalHeight.toFloat())).toInt()
                    bitmap = Bitmap.createScaledBitmap(bitmap, smallerDimension, prodHeight, true)
                } else {
                    var smallerDimension =
                        (originalHeight.toFloat() * sizeRatio).toInt()
                    if (smallerDimension < MINIMUM_IMAGE_DIMENSION) smallerDimension =
                        MINIMUM_IMAGE_DIMENSION
                    val prodWidth =
                        (smallerDimension.toFloat() * (originalWidth.toFloat() / originalHeight.toFloat())).toInt()
                    bitmap = Bitmap.createScaledBitmap(bitmap, prodWidth, smallerDimension, true)
                }
                // Quality stays at 100 here; the size drop comes only from the smaller dimensions.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            } else {
                // Reached when sizeRatio is at least 1, meaning fileSize is at most maxSize*1000
                // bytes.
                var compressQuality = 100L
                if (fileSize.compareTo(maxSize * 1000) > 0) {
                    compressQuality = maxSize * 1000 * 100 / fileSize
                }
                // bypass dimension logic if no matter of size but of quality
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality.toInt(), baos) // get quality compressed
            } // return the converted array of file
            baos.toByteArray()
        }
    }

    /*
   @param byteArray bytes to encode
   return base 64 string of those bytes
   */
    fun byteArrayToBase64(byteArray: ByteArray?): String? {
        // NO_WRAP leaves out line breaks, so the result is one unbroken string.
        if (byteArray == null) return null
        return Base64.encodeToString(byteArray, Base64.NO_WRAP)
    }

    /*
    @param filePath path of the file whose EXIF orientation is read
    return the bitmap rotated according to that orientation
     */
    fun changeBitmapOrientation(filePath: String, bitmap: Bitmap): Bitmap {
        // ExifReader reads the orientation from the file path; values 6, 3 and 8 produce a new
        // rotated bitmap, and any other value returns the same bitmap instance.
        val ei = ExifReader(filePath)
        val orientation: Int = ei.readOrientation()
        val matrix = Matrix()
        val rotatedBitmap = when (orientation) {
            // rotated by 90 degrees
            6 -> {
                matrix.postRotate(90f)
                // A 90 or 270 degree turn swaps width and height in the new bitmap.
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            // rotated by 180 degrees
            3 -> {
                matrix.postRotate(180f)
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            // rotated by 270 degrees
            8 -> {
                matrix.postRotate(270f)
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            else -> {
                bitmap
            }
        }

        return rotatedBitmap
    }

    /*
    return String array with 0 index as file name and 1st index as "base64 encoded string"
     */
    @Throws(IOException::class)
    fun convertUriToBase64Stream(activity: Activity, uri: Uri): Array<String> {
        val fileDetails = arrayOf("", "")

        // Fetch File Name
        fileDetails[0] = getFileName(uri)
        fileDetails[1] = ""

        // Fetch & Check Extension
        val imageExtension =
            getExtensionName(fileDetails[0])

        // get the resolver which will tell us data of file
        val contentResolver = activity.contentResolver
        // open the file / url as an stream
        if (imageExtension.isNotEmpty() && isImageFileExtension(imageExtension)) {
            // get the input
            // compress using value as per response

            contentResolver.openInputStream(uri)?.let {
                // Images are copied to a fixed temp file first because compression and EXIF
                // rotation work from a file path; each call overwrites that same file.
                val tempFile = saveTempImageFromUri(it, imageExtension)
                // A stored limit above 0 selects compressFileToByteArray; otherwise the full-size
                // bitmap is only rotated and passed to ImageProcessingUtils for encoding.
                fileDetails[1] = if (mFileMaxSize > 0) {
                    val resizedFileBytes =
                        compressFileToByteArray(activity, tempFile, mFileMaxSize)?: throw IOException("Failed to compress the file.")
                        byteArrayToBase64(resizedFileBytes)
                            ?: throw IOException("Failed to convert in base 64")
                } else {
                    // create a bitmap from it
                    val bitmap: Bitmap = CommonUtils.convertFileIntoBitmap(activity, tempFile)!!
                    ImageProcessingUtils.getEncoded64ImageStringFromBitmap(changeBitmapOrientation(tempFile.absolutePath, bitmap))
                }
                it.close()
            } ?: run {
                throw IOException("Failed to read file")
            }
        } else {
            // Files whose display name lacks a jpeg, jpg or png extension, in any letter case, are
            // read fully into memory and encoded unchanged.
            contentResolver.openInputStream(uri)?.let {
                fileDetails[1] =
                    byteArrayToBase64(it.readBytes()) ?: run {
                        throw IOException("Failed to convert in base 64")
                    }
            } ?: run {
                throw IOException("Failed to read file")
            }
        }
        return fileDetails
    }

    /**
     * Splits the last path segment on dots and returns the part after the final dot with its case
     * kept, e.g. "a.tar.GZ" gives "GZ" and "README" gives "".
     */
    fun getExtensionName(url: String?): String {
        val fileName: List<String> =
            Uri.parse(url).lastPathSegment?.split(".") ?: return ""
        if (fileName.size > 1) return fileName[fileName.size - 1]
        return ""
    }

    private val ImageExtensions = arrayOf("jpeg", "jpg", "png")

    private fun isImageFileExtension(extension: String): Boolean {
        // Lowercasing with Locale.US lets "JPG" match while avoiding locale-specific case rules.
        return ImageExtensions.contains(extension.lowercase(Locale.US))
    }

    /**
     * Copies the stream into filesDir/WebSharing/temp_content_file_for_sharing.<extension> and
     * returns that file; the input stream stays open for the caller to close.
     */
    @Throws(IOException::class)
    private fun saveTempImageFromUri(inputStream: InputStream, extension: String): File {
        val sharingDirectory = File(DorvaVoApplication.context.filesDir, "WebSharing")
        if (!sharingDirectory.exists()) sharingDirectory.mkdir()

        val newFileName = "temp_content_file_for_sharing.${extension}"
        val webSharingDirectory = File(sharingDirectory, newFileName)
        val fileReader = ByteArray(4096)
        var read: Int
        val fos = FileOutputStream(webSharingDirectory)
        while (inputStream.read(fileReader).also { read = it } != -1) {
            fos.write(fileReader, 0, read)
        }
        fos.flush()
        fos.close()
        return webSharingDirectory
    }

    /**
     * True only when every Uri has a MIME type accepted by allowedMimeType; an empty uriList gives
     * true and a Uri whose type is null gives false. Exact entries compare ignoring case, while
     * entries containing "*" compare by prefix.
     */
    fun isFileCorrectMimeType(uriList: List<Uri>, currentActivity: Activity): Boolean {
        val contentResolver = currentActivity.contentResolver

        return uriList.all { uri ->
            contentResolver.getType(uri)?.let { mimeType ->
                // no allowed list means every type is accepted
                allowedMimeType?.any { supported ->
                    when {
                        supported.contains("*") -> {
                            // Example: "image/*" should match "image/png"
                            mimeType.startsWith(supported.substringBefore("/*") + "/")
                        }
                        else -> {
                            supported.equals(mimeType, ignoreCase = true)
                        }
                    }
                } != false
            } ?: false
        }
    }

    /**
     * Returns true when any Uri is larger than maxFileSizeSelected megabytes of 1024*1024 bytes,
     * e.g. 5,242,881 bytes against 5.0 is over. A Uri whose descriptor comes back null is skipped,
     * and any exception counts as too large.
     */
    fun maxFileSizeBytes(uriList: List<Uri>, maxFileSizeSelected: Double): Boolean {
        for (uri in uriList) {
            try {
                val fileSize = DorvaVoApplication.context.contentResolver
                    .openAssetFileDescriptor(uri, "r")
                    ?.use { it.length } ?: continue

                if (fileSize / 1024.0 / 1024 > maxFileSizeSelected) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logOnFirebase(e)
                return true
            }
        }
        return false
    }

    /**
     * Known MIME patterns whose value holds type/subtype, with "*" acting as a wildcard in
     * matches.
     */
    enum class SupportedMimeType(val value: String) {
        IMAGE("image/*"),
        VIDEO("video/*"),
        PDF("application/pdf"),
        UNSUPPORTED("unsupported");

        companion object {
            fun isCameraSupported(mimeTypes: List<String>?): Boolean {
                return mimeTypes?.any { IMAGE.matches(it) } == true
            }
        }

        /**
         * Splits both strings at the first slash and compares main type and subtype separately,
         * each passing when this constant's part is "*". The input needs a slash so that both
         * parts exist.
         */
        fun matches(mimeType: String): Boolean {
            val (mainTypeInput, subTypeInput) = mimeType.split("/", limit = 2)
            val (mainTypeOrigin, subTypeOrigin) = value.split("/", limit = 2)

            val mainMatches = mainTypeOrigin == "*" || mainTypeOrigin == mainTypeInput
            val subMatches = subTypeOrigin == "*" || subTypeOrigin == subTypeInput

            return mainMatches && subMatches
        }
    }

}
