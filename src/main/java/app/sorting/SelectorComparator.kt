package app.sorting

import kotlin.jvm.functions.Function1
import java.util.Comparator

class SelectorComparator<T>(vararg val selectors: Function1<T, Comparable<*>?>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        for (fn in selectors) {
            val v1 = fn.invoke(a)
            val v2 = fn.invoke(b)
            val diff = compareValues(v1, v2)
            if (diff != 0) return diff
        }
        return 0
    }
}
