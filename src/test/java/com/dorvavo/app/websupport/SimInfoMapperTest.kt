package com.dorvavo.app.websupport

import org.junit.Assert.assertEquals
import org.junit.Test

/** Phone verification sends the SIM list to the page keyed by slot. */
class SimInfoMapperTest {

    private fun sim(slot: Any?, number: String) = hashMapOf<Any?, Any?>("slot" to slot, "number" to number)

    @Test
    fun keysEachSimBySlotAndKeepsTheLastOfARepeatedSlot() {
        val first = sim(0, "a")
        val repeated = sim(1, "b")
        val last = sim(1, "c")
        val mapped = SimInfoMapper.instance(arrayListOf(first, repeated, last)) as Map<*, *>
        assertEquals(mapOf("sim_0" to first, "sim_1" to last), mapped)
    }

    @Test
    fun aMalformedEntryKeepsWhatWasMappedBeforeIt() {
        val first = sim(2, "a")
        val mapped = SimInfoMapper.instance(arrayListOf(first, "not a map", sim(3, "b"))) as Map<*, *>
        assertEquals(mapOf("sim_2" to first), mapped)
    }
}
