package app.metadata

interface ReflectHasDefault : ReflectModifierOwner {
    fun hasDefaultValue(): Boolean
    val type: ReflectTypeBase?
}
