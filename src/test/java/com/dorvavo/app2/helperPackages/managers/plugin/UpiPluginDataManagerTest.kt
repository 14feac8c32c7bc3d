package com.dorvavo.app2.helperPackages.managers.plugin

import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The web pages' UPI requests reach the UPI plugin only through the one registered communicator. */
class UpiPluginDataManagerTest {
    private var result: Any? = null
    private val webCallback = object : TPAPWebCallback {
        override fun onComplete(result: Any?) {
            this@UpiPluginDataManagerTest.result = result
        }
    }

    // A plugin that answers every request that carries a callback with the request's name.
    private val plugin = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UpiPluginCommunicator::class.java)) { _, method, args ->
        (args?.lastOrNull() as? TPAPWebCallback)?.onComplete(method.name)
        null
    } as UpiPluginCommunicator

    @After
    fun tearDown() = UpiPluginDataManager.deregisterCallback()

    @Test
    fun aRequestReachesTheRegisteredPluginAndItsAnswerTheWebPage() {
        UpiPluginDataManager.registerCallback(plugin)
        UpiPluginDataManager.startDeviceBinding("9999999999", webCallback)
        assertEquals("startDeviceBinding", result)
    }

    @Test
    fun withNoPluginRegisteredARequestIsDroppedUnanswered() {
        UpiPluginDataManager.registerCallback(plugin)
        UpiPluginDataManager.deregisterCallback()
        UpiPluginDataManager.checkDeviceBindingStatus(webCallback)
        assertNull(result)
    }
}
