package app.metadata

import pk.f_2

interface ReflectValueParameter : AnnotatedElement {
    val name: f_2?
    val type: ReflectTypeBase?
    fun isVarargs(): Boolean
}
