/*
 * Converts font sizes between sp and dp by piecewise-linear interpolation over two equal-length
 * tables, with the direction chosen by which table is searched and which is read. Exact hits
 * return the paired value, points between entries are blended linearly, and inputs below the first
 * entry are blended from the origin. Inputs beyond the last entry are scaled by that entry's
 * ratio. Negative inputs keep their sign, and equality compares the table contents.
 */
package app.ui.fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as SpDpConverter
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : SpDpConverter {
    init {
        // Throws IllegalArgumentException for tables of different lengths or for empty tables.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }
    override fun convertDpToSp(f: Float): Float = Interpolator2.interpolate(f, toDpValues, fromSpValues)

    override fun convertSpToDp(f: Float): Float = Interpolator2.interpolate(f, fromSpValues, toDpValues)

    object Interpolator2 {
        fun interpolate(x: Float, inputs: FloatArray, outputs: FloatArray): Float {
            val absX = abs(x)
            val sign = sign(x)

            // binarySearch assumes inputs are sorted ascending, and on a miss it returns minus the
            // insertion point minus one.
            val intIndex = Arrays.binarySearch(inputs, absX)
            if (intIndex >= 0) {
                return sign * outputs[intIndex]
            }

            val insertionPoint = -(intIndex + 1)
            if (insertionPoint >= inputs.size) {
                val lastInput = inputs[inputs.size - 1]
                if (lastInput == 0f) {
                    return 0f
                }
                // For example, a last pair of 100 to 200 gives a scale of 2, so 150 maps to 300,
                // and multiplying x rather than absX keeps the sign.
                val scale = outputs[inputs.size - 1] / lastInput
                return scale * x
            }

            val lowerX: Float
            val upperX: Float
            val lowerY: Float
            val upperY: Float

            if (insertionPoint == 0) {
                // Below the first point, interpolate from the origin
                lowerX = 0f
                upperX = inputs[0]
                lowerY = 0f
                upperY = outputs[0]
            } else {
                lowerX = inputs[insertionPoint - 1]
                upperX = inputs[insertionPoint]
                lowerY = outputs[insertionPoint - 1]
                upperY = outputs[insertionPoint]
            }

            // For example, between the pairs 10 to 20 and 20 to 30, an absX of 15 gives an alpha
            // of 0.5 and a result of 25. Equal neighbouring inputs give an alpha of 0 rather than
            // dividing by zero.
            val alpha = min(max(0f, if (lowerX == upperX) 0f else (absX - lowerX) / (upperX - lowerX)), 1f)

            return sign * (lowerY + alpha * (upperY - lowerY))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false

        return fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues)
    }

    /**
     * Combines the two content hashes so that converters that are equal by content hash alike.
     */
    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + Arrays.toString(fromSpValues) +
                ", toDpValues=" + Arrays.toString(toDpValues) +
                '}'
    }
}
