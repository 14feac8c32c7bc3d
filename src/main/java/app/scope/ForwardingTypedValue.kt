package app.scope

import fk.d_2
import app.metadata.ReflectSourceKind
import app.metadata.JavaClass
import java.util.ArrayList
import java.util.HashSet
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.load.java.components.h_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.m_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.n_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.l_2
import om.z_2
import org.json.JSONArray
import org.json.JSONException
import sl.f_2

/**
 * Both fields are untyped, and each method casts them to what it needs. For example, the f_2
 * forwarders and the map use in loadStudies need different contents. A mismatched value throws
 * ClassCastException.
 */
class ForwardingTypedValue : f_2 {
    @JvmField
    var delegate: Any? = null

    @JvmField
    var type: Any? = null

    override fun a(): Boolean {
        return (delegate as f_2).a()
    }

    fun loadStudies(array: JSONArray) {
        // Here delegate maps id to entry, and type maps each key to the set of ids listed under
        // it.
        val staging = type

        for (i in 0 until array.length()) {
            try {
                val item = array.getJSONObject(i)
                val study: om.d_2 = z_2(item)
                val id = study.a
                // An entry with a null a, b or c field, or an empty id, is skipped entirely.
                if (id != null && study.b != null && study.c != null && !id.equals(
                        ""
                    )
                ) {
                    (delegate as MutableMap<String?, Any?>).put(study.a, study)
                    for (key in study.b as ArrayList<String>) {
                        val keyIndex = staging as MutableMap<String, MutableSet<String?>>
                        if (!keyIndex.containsKey(key)) {
                            keyIndex.put(key, HashSet<String?>())
                        }
                        (keyIndex.get(key) as MutableSet<String?>).add(study.a)
                    }
                }
            } catch (e: JSONException) {
                // A malformed item is logged and skipped, and the loop continues with the next
                // index.
                e.printStackTrace()
            }
        }
    }

    fun resolveClassDescriptor(cls: JavaClass): e_2? {
        val fqName = cls.fqName()
        if (fqName != null) {
            cls.lightClassOriginKind()
            // never taken: an enum constant is not null
            if (ReflectSourceKind.SOURCE == null) {
                type as h_2.a
                return null
            }
        }

        // A nested class is resolved through its outer class's member scope, recursively. The
        // result is null if the outer class is unresolved or the classifier is not e_2.
        val outer = cls.outerClass()
        if (outer != null) {
            val outerDescriptor = resolveClassDescriptor(outer)
            val memberScope: l_2? = outerDescriptor?.R()
            val classifier = memberScope?.f(cls.getName(), d_2.FROM_JAVA_LOADER)
            return classifier as? e_2
        }

        // A top-level class without fqName cannot be looked up.
        if (fqName == null) {
            return null
        }
        val packageProvider = delegate as kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2
        val packageFragment: m_2? = packageProvider.a(fqName.e()).firstOrNull()
        var result: e_2? = null
        // Without a package fragment the result stays null.
        if (packageFragment != null) {
            val scope: n_2 = packageFragment.k.d
            result = scope.w(cls.getName(), cls)
        }
        return result
    }

    override fun getLength(): Int {
        return (delegate as f_2).getLength()
    }

    override fun getType(): Class<*>? {
        return type as Class<*>?
    }

    override fun getValue(): Any? {
        return (delegate as f_2).getValue()
    }

    override fun setValue(o: Any?) {
        (delegate as f_2).setValue(o)
    }
}
