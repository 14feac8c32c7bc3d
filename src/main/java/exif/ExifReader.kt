package exif

import androidx.exifinterface.media.ExifInterface

/** Reads the EXIF tags of the image file at [filePath]. */
class ExifReader(filePath: String) {

    private val exif = ExifInterface(filePath)

    /** The EXIF orientation (1 normal, 3, 6 and 8 rotated by 180, 90 and 270 degrees), 0 when absent. */
    fun readOrientation(): Int =
        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
}
