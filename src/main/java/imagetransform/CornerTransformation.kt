package imagetransform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds the two top corners of an image by the given radii in pixels; the bottom corners stay
 * square.
 */
class CornerTransformation(private val topLeft: Int, private val topRight: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, topLeft.toFloat(), topRight.toFloat(), 0f, 0f)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("imagetransform.CornerTransformation($topLeft,$topRight)".toByteArray())
    }

    override fun equals(other: Any?) =
        other is CornerTransformation && other.topLeft == topLeft && other.topRight == topRight

    override fun hashCode() = 31 * topLeft + topRight
}
