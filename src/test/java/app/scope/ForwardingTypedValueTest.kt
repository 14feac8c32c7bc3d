package app.scope

import campaigns.PlotlineStudy
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The config's studies are kept by id and indexed by the events that start them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ForwardingTypedValueTest {
    @Test
    fun studiesAreIndexedByTheirEventsAndIncompleteOnesSkipped() {
        val store = ForwardingTypedValue()
        store.delegate = HashMap<String, Any>()
        store.type = HashMap<String, MutableSet<String>>()
        store.loadStudies(JSONArray("""[
            {"id": "S1", "triggers": ["Cart Viewed", "Paid"], "questions": [{"type": "RATING"}]},
            {"id": "S2", "triggers": ["Paid"], "questions": []},
            {"id": "", "triggers": ["Paid"], "questions": []},
            {"id": "S3", "triggers": ["Paid"]},
            "not a study"
        ]"""))

        val studies = store.delegate as Map<*, *>
        assertEquals(setOf("S1", "S2"), studies.keys)
        val first = studies["S1"] as PlotlineStudy
        assertEquals("STUDY", first.type)
        assertEquals("S1", first.id)
        assertEquals(0, first.filters.length())
        val index = store.type as Map<*, *>
        assertEquals(setOf("S1"), index["Cart Viewed"])
        assertEquals(setOf("S1", "S2"), index["Paid"])
        assertNull(index["Opened"])
    }
}
