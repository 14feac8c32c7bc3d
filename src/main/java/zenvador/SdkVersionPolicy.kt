/*
 * Picks the Random implementation from the SDK level read by reflection. DefaultRandom is used
 * below 34, and ThreadLocalRandomSource at 34 or above or when the level is unknown. createPrinter
 * is final, so subclasses keep this choice.
 */
package zenvador

import app.exceptions.SuppressingThrowableHandler
import app.random.DefaultRandom
import kotlin.random.Random
import app.random2.ThreadLocalRandomSource
import sdk.annotation.FieldMarker

open class SdkVersionPolicy : SuppressingThrowableHandler() {
    /**
     * Example: sdkInt 33 gives DefaultRandom. A null sdkInt makes the comparison null, which is
     * not true, so it gives ThreadLocalRandomSource.
     */
    final override fun createPrinter(): Random = if (SdkVersionHolder.sdkInt?.let { it < 34 } == true) DefaultRandom() else ThreadLocalRandomSource()

    object SdkVersionHolder {
        // SDK_INT read reflectively; null when unavailable or not positive
        @FieldMarker
        val sdkInt: Int? = runCatching {
            // Outside Android, Class.forName throws and runCatching turns that into null; as? Int
            // also yields null for a non-Int field.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
