package b8

import com.dorvavo.app.appUseCases.settings.models.ListAlertsModel
import com.dorvavo.app.appUseCases.settings.models.ModelNotificationMediums

/**
 * The alerts screen's agents as AgentPresenter drives them.
 */
interface AgentView {
    fun showLoader(title: String, viewType: String)
    fun hideLoader()
    fun showMessage(message: String, isLong: Boolean, isError: Boolean)
    fun addAgent2(agentName: String?, agentNumber: String?, paymentOption: String?)
    fun showAddAgentDialog()
    fun listAlerts(data: List<ListAlertsModel>?)
    fun listNotificationMediums(notificationMediums: List<ModelNotificationMediums>)
}
