package `in`.torvenor.sdk.esign.interfaces

import android.app.Application
import esign.viewmodel.EsignViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StateChangeListenerTest {

    @Test
    fun pageStateBecomesTheEsignState() {
        val viewModel = EsignViewModel()
        StateChangeListener(viewModel).sendCurrentState(
            """{"txn_id":"T1","torvenor_doc_id":"D1","last_state":{"screen":"otp","state":"signed","success":true,
               "result":{"txn_id":"T1","torvenor_doc_id":"D1","message":"done"}}}"""
        )
        val state = viewModel.esignState!!
        assertEquals("T1", state.txnId)
        assertEquals("D1", state.torvenorDocId)
        val last = state.lastState!!
        assertEquals("otp", last.screen)
        assertTrue(last.success)
        assertEquals("", last.errorCode)
        assertEquals("done", last.result!!.message)
    }

    @Test
    fun malformedStateIsIgnored() {
        val viewModel = EsignViewModel()
        StateChangeListener(viewModel).sendCurrentState("not json")
        assertNull(viewModel.esignState)
    }
}
