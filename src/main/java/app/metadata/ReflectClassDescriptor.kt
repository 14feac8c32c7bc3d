package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import pk.QualifiedName
import pk.SimpleName

interface ReflectClassDescriptor : ReflectClassifier, ReflectModifiers, ReflectTypeParameterOwner {
    val constructors: Collection<ReflectTypeArgument>?
    fun isData(): Boolean
    fun isEnum(): Boolean
    fun isInner(): Boolean
    fun isCompanion(): Boolean
    val fqName: QualifiedName?
    val superTypes: ArrayList<*>?
    val fields: Collection<ReflectFunctionLike?>?
    val functions: Collection<ReflectParameterHolder>?
    val properties: Collection<ReflectFunction?>?
    val visibility2: ReflectJavaClass?
    val nestedNames: Collection<SimpleName?>?
    val nestedTypes: Collection<ReflectTypeArgument>?
    fun loadAll()
    fun clearCaches()
    fun isSealed(): Boolean
}
