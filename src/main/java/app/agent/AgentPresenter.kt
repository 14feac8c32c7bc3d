package app.agent

import androidx.lifecycle.Lifecycle
import b8.AgentView
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue

/**
 * Presenter of the alerts screen's agents: results reach the view through the lifecycle task queue.
 */
class AgentPresenter(lifecycle: Lifecycle, @JvmField val view: AgentView) : LifecycleTaskQueue(lifecycle)
