package app.scope

import fk.LookupLocation
import app.metadata.ReflectSourceKind
import app.metadata.JavaClass
import java.util.ArrayList
import java.util.HashSet
import kotlin.reflect.jvm.internal.impl.descriptors.ResolvedClass
import kotlin.reflect.jvm.internal.impl.load.java.components.ResolvedClassCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JavaPackageClassScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ClassifierScope
import campaigns.PlotlineStudy
import org.json.JSONArray
import org.json.JSONException
import sl.TypedValue

/**
 * Both fields are untyped, and each method casts them to what it needs. For example, the TypedValue
 * forwarders and the map use in loadStudies need different contents. A mismatched value throws
 * ClassCastException.
 */
class ForwardingTypedValue : TypedValue {
    @JvmField
    var delegate: Any? = null

    @JvmField
    var type: Any? = null

    override fun a(): Boolean {
        return (delegate as TypedValue).a()
    }

    fun loadStudies(array: JSONArray) {
        // Here delegate maps id to entry, and type maps each key to the set of ids listed under
        // it.
        val staging = type

        for (i in 0 until array.length()) {
            try {
                val item = array.getJSONObject(i)
                val study: PlotlineStudy = PlotlineStudy(item)
                val id = study.studyId
                // An entry with a null studyId, triggerEvents or questions field, or an empty id, is
                // skipped entirely.
                if (id != null && study.triggerEvents != null && study.questions != null && !id.equals(
                        ""
                    )
                ) {
                    (delegate as MutableMap<String?, Any?>).put(study.studyId, study)
                    for (key in study.triggerEvents as ArrayList<String>) {
                        val keyIndex = staging as MutableMap<String, MutableSet<String?>>
                        if (!keyIndex.containsKey(key)) {
                            keyIndex.put(key, HashSet<String?>())
                        }
                        (keyIndex.get(key) as MutableSet<String?>).add(study.studyId)
                    }
                }
            } catch (e: JSONException) {
                // A malformed item is logged and skipped, and the loop continues with the next
                // index.
                e.printStackTrace()
            }
        }
    }

    fun resolveClassDescriptor(cls: JavaClass): ResolvedClass? {
        val fqName = cls.fqName()
        if (fqName != null) {
            cls.lightClassOriginKind()
            // never taken: an enum constant is not null
            if (ReflectSourceKind.SOURCE == null) {
                type as ResolvedClassCache.Empty
                return null
            }
        }

        // A nested class is resolved through its outer class's member scope, recursively. The
        // result is null if the outer class is unresolved or the classifier is not a ResolvedClass.
        val outer = cls.outerClass()
        if (outer != null) {
            val outerDescriptor = resolveClassDescriptor(outer)
            val memberScope: ClassifierScope? = outerDescriptor?.innerClassesScope()
            val classifier = memberScope?.findClassifier(cls.getName(), LookupLocation.FROM_JAVA_LOADER)
            return classifier as? ResolvedClass
        }

        // A top-level class without fqName cannot be looked up.
        if (fqName == null) {
            return null
        }
        val packageProvider = delegate as kotlin.reflect.jvm.internal.impl.load.java.lazy.PackageFragmentSource
        val packageFragment: JavaPackageFragment? = packageProvider.fragmentsOf(fqName.parent()).firstOrNull()
        var result: ResolvedClass? = null
        // Without a package fragment the result stays null.
        if (packageFragment != null) {
            val scope: JavaPackageClassScope = packageFragment.scope.classScope
            result = scope.findClass(cls.getName(), cls)
        }
        return result
    }

    override fun getLength(): Int {
        return (delegate as TypedValue).getLength()
    }

    override fun getType(): Class<*>? {
        return type as Class<*>?
    }

    override fun getValue(): Any? {
        return (delegate as TypedValue).getValue()
    }

    override fun setValue(o: Any?) {
        (delegate as TypedValue).setValue(o)
    }
}
