/*
 * Delivers an immediately known result for request code b through registry a. The key is looked up
 * by request code, and without a key nothing happens. With no callback, the value is stored in
 * registry.f and the key is dropped from registry.g. Otherwise the callback fires only if removing
 * the key from registry.d succeeds, so a repeat run delivers nothing.
 */
package androidx.activity

import contract.ResultContract
import result.ActivityResultCallback
import result.ActivityResultRegistry

class n_2(
    @JvmField val a: k_2.g,
    @JvmField val b: Int,
    @JvmField val c: ResultContract.ImmediateResult
) : Runnable {

    override fun run() {
        val registry: ActivityResultRegistry = a
        val value = c.value
        val key = registry.a.get(b) as String?
        if (key != null) {
            val callbackAndContract = registry.e.get(key) as ActivityResultRegistry.a_2?
            if (callbackAndContract == null || callbackAndContract.a == null) {
                registry.g.remove(key)
                registry.f.put(key, value)
            } else {
                @Suppress("UNCHECKED_CAST")
                val callback = callbackAndContract.a as ActivityResultCallback<Any?>
                if (registry.d.remove(key)) {
                    callback.onActivityResult(value)
                }
            }
        }
    }
}
