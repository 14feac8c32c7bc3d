package a8

import android.view.View
import android.widget.RadioButton
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.appUseCases.settings.models.ModelNotificationMediums

/**
 * A tap on a notification medium's row (kind 0) makes it the only selected medium; its name is the
 * one the next added agent is notified by.
 */
class MediumClickListener(
    private val kind: Int,
    private val fragment: FragmentListAlerts,
    private val button: RadioButton,
    private val medium: ModelNotificationMediums
) : View.OnClickListener {
    override fun onClick(view: View) {
        val container = fragment.mediumsContainer
        for (i in 0 until container.childCount) {
            container.getChildAt(i).findViewById<RadioButton>(R.id.rb_select_medium)?.isChecked = false
        }
        button.isChecked = true
        fragment.activeNotifMediumName = medium.mediumName
    }
}
