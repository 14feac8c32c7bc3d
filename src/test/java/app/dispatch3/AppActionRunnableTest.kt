package app.dispatch3

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rate-the-app step: the store app's page, or its web page where no store app is installed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppActionRunnableTest {
    @Test
    fun withoutAStoreAppTheStoreWebPageOpens() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.merchantapp"))
        shadowOf(activity.application).checkActivities(true)
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })

        AppActionRunnable(activity, 3).run()

        assertEquals(web.data, shadowOf(activity).nextStartedActivity.data)
    }
}
