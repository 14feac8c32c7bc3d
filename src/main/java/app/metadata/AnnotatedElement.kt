package app.metadata

import pk.QualifiedName

interface AnnotatedElement : ReflectElement {
    fun loadAnnotations()
    val annotations: Collection<ReflectClassSource>
    fun findAnnotation(fqName: QualifiedName): ReflectClassSource?
}
