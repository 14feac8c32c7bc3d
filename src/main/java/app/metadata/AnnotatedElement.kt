package app.metadata

import pk.c_2

interface AnnotatedElement : ReflectElement {
    fun loadAnnotations()
    val annotations: Collection<ReflectClassSource>
    fun findAnnotation(fqName: c_2): ReflectClassSource?
}
