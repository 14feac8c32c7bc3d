package com.dorvavo.app.helperPackages.baseClasses

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric's runner with the manifest's content providers started before the application, as Android
 * starts them (Firebase starts from its provider, and the application's onCreate needs it). Android's
 * runtime has a default crash handler before any application starts, and the application's and
 * Crashlytics' handlers hand crashes on to it; with none (the JVM has none) they end the process, so one
 * that prints the crash, as the JVM does, stands there. The one before the test is put back after it.
 */
class ProvidersTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private var handler: Thread.UncaughtExceptionHandler? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.print("Exception in thread \"" + thread.name + "\" ")
                error.printStackTrace()
            }
        }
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
