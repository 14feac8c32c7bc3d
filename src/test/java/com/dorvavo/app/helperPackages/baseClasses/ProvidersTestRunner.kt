package com.dorvavo.app.helperPackages.baseClasses

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric's runner with the manifest's content providers started before the application, as Android
 * starts them (Firebase starts from its provider, and the application's onCreate needs it). The crash
 * handler the application installs ends the process; the one before it is put back after the test, so the
 * other tests of the same JVM keep theirs.
 */
class ProvidersTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private var handler: Thread.UncaughtExceptionHandler? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        handler = Thread.getDefaultUncaughtExceptionHandler()
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        try {
            super.finallyAfterTest(method)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
