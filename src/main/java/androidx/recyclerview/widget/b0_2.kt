package androidx.recyclerview.widget

/**
 * The banner carousels' snap helper: a fling settles on one whole item. b attaches it to a list.
 */
class b0_2 : PagerSnapHelper() {
    fun b(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)
}
