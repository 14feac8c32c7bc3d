package app.metadata

interface ReflectParameterHolder : ReflectModifierOwner {
    fun markResolved()
    val type: ReflectTypeBase?
    fun isVararg(): Boolean
}
