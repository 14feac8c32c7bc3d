package com.dorvavo.app2.appUseCases.common.AddWigdetHomeScreenBottomSheet

import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.fragment.app.FragmentActivity
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app2.appUseCases.home.fragments.handleWidgetClickAction
import com.dorvavo.app2.appUseCases.v2.beans.ClickTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The add-widget sheet that a feed tile opens: its button asks the launcher to pin the transactions widget, and the pinned answer closes it. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class AddWidgetBottomSheetTest {

    @Test
    fun theButtonAsksToPinTheWidgetAndThePinnedAnswerClosesTheSheet() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        shadowOf(AppWidgetManager.getInstance(activity)).setRequestPinAppWidgetSupported(true)

        handleWidgetClickAction(OnClickActionBean(type = ClickTypeBean.UNKNOWN, value = "dorvavo://PAYMENT_TRANSACTION"), activity)
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("AddAppWidgetBottomSheet") as AddWidgetBottomSheet
        val compose = sheet.dialog!!.findViewById<ComposeView>(com.dorvavo.app2.R.id.compose_view).getChildAt(0) as ViewRootForTest
        compose.semanticsOwner.getAllSemanticsNodes(true).single { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(sheet.dialog!!.isShowing)

        activity.sendBroadcast(Intent("com.dorvavo.appwidget.WIDGET_PINNED").setPackage(activity.packageName))
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.dialog?.isShowing ?: false)
        assertEquals(Intent.CATEGORY_HOME, shadowOf(activity.application).nextStartedActivity.categories.single())
    }
}
