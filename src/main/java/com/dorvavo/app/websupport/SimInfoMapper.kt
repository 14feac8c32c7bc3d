/*
 * Turns a list of SIM maps into one map keyed by "sim_" plus each entry's slot value; for example,
 * slots 0 and 1 give keys sim_0 and sim_1. An entry with a duplicate slot replaces the earlier
 * one, and an entry with no slot is stored under sim_null.
 */
package com.dorvavo.app.websupport

import java.util.ArrayList
import java.util.HashMap

class SimInfoMapper : (Any?) -> Any? {
    override fun invoke(simInfo: Any?): Any? {
        val tmp = simInfo as java.util.ArrayList<*>
        val hash = HashMap<String, Any?>()
        try {
            if (!tmp.isEmpty()) {
                // The element cast is unchecked, so a bad element throws only when it is read; the
                // catch below then keeps the entries mapped so far.
                for (simMap in tmp as ArrayList<HashMap<Any?, Any?>>) {
                    hash.put("sim_" + simMap.get("slot"), simMap)
                }
            }
        } catch (_: Exception) {
            // Malformed entries are ignored; whatever was mapped so far is returned.
        }
        return hash
    }

    companion object {
        /**
         * One shared instance, which works because the mapper holds no state.
         */
        val instance = SimInfoMapper()
    }
}
