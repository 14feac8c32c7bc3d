package app.metadata

import kotlin.collections.SharedEmptyList
import kotlin.jvm.functions.Function1
import pk.QualifiedName

interface ReflectMemberScope : AnnotatedElement, ReflectElement {
    val fqName: QualifiedName?
    val members: SharedEmptyList?
    fun getMembersFiltered(filter: Function1<*, *>?): SharedEmptyList?
}
