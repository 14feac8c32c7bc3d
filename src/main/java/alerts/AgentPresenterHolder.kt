package alerts

/** Holds the AgentPresenter whose alerts screen a fetched alerts list fills (HomeTaskRunnable kind 2). */
class AgentPresenterHolder(@JvmField val presenter: AgentPresenter)
