package app.metadata

interface ReflectFunctionLike : ReflectModifierOwner, ReflectTypeParameterOwner {
    val valueParameters: List<ReflectValueParameter>?
}
