package typeface

import android.content.Context
import android.net.Uri
import androidx.core.graphics.TypefaceCompatUtil
import java.nio.ByteBuffer

/** Maps a fetched font file into memory; hands on to androidx.core's TypefaceCompatUtil. */
object FontBufferUtil {
    @JvmStatic
    fun mapFile(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)
}
