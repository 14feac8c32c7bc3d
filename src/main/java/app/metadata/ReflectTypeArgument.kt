package app.metadata

interface ReflectTypeArgument : ReflectTypeBase {
    val classifier: ReflectClassifier?
    val typeName: String?
    val signature: String?
    val arguments: ArrayList<*>?
    fun isStarProjection(): Boolean
}
