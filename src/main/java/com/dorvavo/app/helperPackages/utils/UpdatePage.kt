/*
 * A paging state that carries one page's data, its page number and whether it is the last page,
 * with equality and hashing over all three.
 */
package com.dorvavo.app.helperPackages.utils

class UpdatePage<T>(@JvmField val isLastPage: Boolean, val pageNo: Int, @JvmField val data: T?) :
    PagingState<T>() {
    override fun toString(): String {
        return "UpdatePage(pageNo=$pageNo, data=$data, isLastPage=$isLastPage)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatePage<*>) return false

        if (pageNo != other.pageNo) return false
        if (data != other.data) return false
        if (isLastPage != other.isLastPage) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: pageNo 2, null data and the last page give (31*2+0)*31+1 = 1923.
        var result = pageNo.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (if (isLastPage) 1 else 0)
        return result
    }
}
