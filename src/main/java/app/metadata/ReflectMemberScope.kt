package app.metadata

import kotlin.collections.SharedEmptyList
import kotlin.jvm.functions.Function1 as l_2
import pk.c_2

interface ReflectMemberScope : AnnotatedElement, ReflectElement {
    val fqName: c_2?
    val members: SharedEmptyList?
    fun getMembersFiltered(filter: l_2<*, *>?): SharedEmptyList?
}
