package com.dorvavo.app2.appUseCases.devconsole

import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.dorvavo.app.R
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.network.Api
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The developer console's sheet: one row per API base URL, saved under its key when it ends with "/". */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogEditApiUrlTest {

    private fun openSheet(): Pair<DialogEditApiUrl, List<EditText>> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        DorvaVoApplication.setContext(activity.application)
        val sheet = DialogEditApiUrl()
        sheet.showNow(activity.supportFragmentManager, "dev")
        ShadowLooper.idleMainLooper()
        val rows = sheet.dialog!!.findViewById<LinearLayout>(com.dorvavo.app2.R.id.view_custom_urls)!!
        return sheet to (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<EditText>()
    }

    @Test
    fun eachApiUrlIsARowAndASavedRowIsStoredUnderItsKey() {
        val (sheet, rows) = openSheet()
        val hubble = rows.first { it.tag == Api.HUBBLE_API }
        assertEquals(Api.getUrl(Api.HUBBLE_API), hubble.text.toString())

        hubble.setText("http://127.0.0.1:8080/")
        sheet.dialog!!.findViewById<android.view.View>(com.dorvavo.app2.R.id.btn_apply_custom_urls)!!.performClick()
        assertEquals("http://127.0.0.1:8080/", SharedPreferenceManager.get("custom_api_url-HUBBLE", null))
    }

    @Test
    fun aUrlWithoutTheTrailingSlashIsNotSaved() {
        val (sheet, rows) = openSheet()
        rows.first { it.tag == Api.DEPOSIT }.setText("http://127.0.0.1:8080")
        sheet.dialog!!.findViewById<android.view.View>(com.dorvavo.app2.R.id.btn_apply_custom_urls)!!.performClick()
        assertNotEquals("http://127.0.0.1:8080", SharedPreferenceManager.get("custom_api_url-DEPOSIT", null))
    }
}
