package kotlin.reflect.jvm.internal.impl.resolve.scopes

import fk.LookupLocation
import pk.SimpleName

/** A member scope; findClassifier() finds the classifier of the given name in it, or null. */
interface ClassifierScope {
    fun findClassifier(name: SimpleName, location: LookupLocation): Any?
}
