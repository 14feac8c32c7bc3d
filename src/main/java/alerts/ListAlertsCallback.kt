package alerts

import app.agent.AgentPresenter

/**
 * Carries the agents' presenter to the tasks that show a listing of alerts on its view.
 */
class ListAlertsCallback(@JvmField val presenter: AgentPresenter)
