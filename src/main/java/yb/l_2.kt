package yb

import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Glide's disk cache strategies as the callers name them: a caches everything, b nothing.
 */
object l_2 {
    @JvmField
    val a: DiskCacheStrategy = DiskCacheStrategy.ALL

    @JvmField
    val b: DiskCacheStrategy = DiskCacheStrategy.NONE
}
