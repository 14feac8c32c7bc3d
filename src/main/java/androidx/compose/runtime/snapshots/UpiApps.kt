package androidx.compose.runtime.snapshots

import com.google.gson.Gson

/** Packages of the UPI apps that take mandates, asked one by one when a mandate link is opened. */
fun mandateUpiAppPackages(): List<String> = listOf(
    "com.google.android.apps.nbu.paisa.user", "com.phonepe.app", "net.one97.paytm", "in.org.npci.upiapp"
)

/** The apps as a JSON array of objects, for the page. */
fun appsToJson(apps: Collection<Any>): String = Gson().toJson(apps)
