package typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat

/** Builds a typeface from fetched font results; hands on to androidx.core's TypefaceCompat. */
class TypefaceLoader {
    fun createFromFontResults(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
        TypefaceCompat.createFromFontInfo(context, null, fonts, style)

    companion object {
        @JvmField val impl = TypefaceLoader()
    }
}
