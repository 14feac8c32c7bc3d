/*
 * Reads float attributes from an XML resource parser and keeps the changing-configuration flags of
 * every TypedArray it reads. A PathParser is held alongside. Equality and hashing cover only the
 * parser and the accumulated flags.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.compose.ui.graphics.vector.PathParser
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser
import sdk.annotation.FieldMarker

class AndroidVectorParser(xmlParser: XmlResourceParser) {

    val xmlParser: XmlPullParser = xmlParser
    var config: Int = 0
    @FieldMarker
    val pathStack: PathParser = PathParser()

    /**
     * name is checked on the parser's current tag but the value is read from arrayIndex, so both
     * must refer to the same attribute. The array's configurations are merged even when the
     * default is returned.
     */
    fun readFloat(array: TypedArray, name: String, arrayIndex: Int, defaultValue: Float): Float {
        return if (TypedArrayUtils.hasAttribute(xmlParser, name)) {
            array.getFloat(arrayIndex, defaultValue)
        } else {
            defaultValue
        }.also {
            updateConfig(array.getChangingConfigurations())
        }
    }

    // Merges the given changing configurations into the accumulated ones.
    fun updateConfig(resConfig: Int) {
        // Uses bitwise OR, so config 0x1 merged with 0x4 becomes 0x5, and flags are never cleared.
        config = resConfig or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (xmlParser != other.xmlParser) {
            return false
        }
        return config == other.config
    }

    /**
     * pathStack is left out and the mutable config is included, so the hash changes whenever
     * readFloat merges new flags.
     */
    override fun hashCode(): Int {
        return xmlParser.hashCode() * 31 + config.hashCode()
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
