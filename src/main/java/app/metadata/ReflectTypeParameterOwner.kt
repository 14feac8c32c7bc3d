package app.metadata

interface ReflectTypeParameterOwner : ReflectElement {
    val typeParameters: ArrayList<*>?
}
