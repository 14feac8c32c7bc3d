package app.metadata

import pk.SimpleName

interface ReflectValueParameter : AnnotatedElement {
    val name: SimpleName?
    val type: ReflectTypeBase?
    fun isVarargs(): Boolean
}
