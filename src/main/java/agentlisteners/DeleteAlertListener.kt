package agentlisteners

import app.agent.RemoveAgentDialog
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts

/**
 * The alert that a RemoveAgentDialog asks about: the agent's phone number and its position in the
 * alerts list of the screen.
 */
class DeleteAlertListener(
    @JvmField val alertsFragment: FragmentListAlerts,
    @JvmField val phoneNumber: String,
    @JvmField val pending: Int
) : RemoveAgentDialog.RemoveAgentListener
