package app.metadata

interface ReflectBoundedTypeParameter : ReflectClassifier {
    val upperBounds: Collection<ReflectTypeArgument?>?
}
