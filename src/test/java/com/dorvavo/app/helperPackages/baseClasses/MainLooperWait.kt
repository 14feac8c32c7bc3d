package com.dorvavo.app.helperPackages.baseClasses

import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import network.NetworkStateReceiver
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's Retrofit answers on the main thread, as Retrofit's Android platform has them on a device (the JVM's runs them on OkHttp's). */
fun answersOnMain() {
    RetrofitFactory.retrofitBuilder.callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
}

/** Runs the main looper until [get] gives a value, for up to ten seconds. */
fun <T> awaitMain(get: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("nothing came in ten seconds")
}

/** The network is up: Android calls the app's default-network callback on its registration, Robolectric only when told. */
fun online() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(manager).networkCallbacks.forEach { it.onAvailable(manager.activeNetwork!!) }
    awaitMain { NetworkStateReceiver.isConnected.takeIf { it } }
}
