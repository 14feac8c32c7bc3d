package app.metadata

import kotlin.collections.a0_2
import kotlin.jvm.functions.Function1 as l_2
import pk.c_2

interface ReflectMemberScope : AnnotatedElement, ReflectElement {
    val fqName: c_2?
    val members: a0_2?
    fun getMembersFiltered(filter: l_2<*, *>?): a0_2?
}
