package app.config

import app.session.callback.SessionListener
import app.cache.ErrorCategory
import com.dorvavo.app.helperPackages.bpconfig.models.ResponseRoutes

/**
 * Receives the cached routes read by [ConfigRepository.loadRoutes] and then refreshes
 * them from the network.
 *
 * @see ConfigRepository.loadRoutes
 */
class RoutesCallback(private val success: Runnable?, private val failure: Runnable?) : SessionListener<Any?> {

  /**
   * Forwards both callbacks to the network fetch, so that fetch reports success or failure.
   */
  override fun onSessionEvent(category: ErrorCategory?) {
    ConfigRepository.fetchRoutes(success, failure)
  }

  /**
   * A null payload still replaces routes and runs success. The refresh gets no callbacks, so
   * success is not run a second time.
   */
  override fun deliver(payload: Any?, category: ErrorCategory?) {
    val routes = (payload as ResponseRoutes?)
    ConfigRepository.routes = routes
    success?.run()
    ConfigRepository.fetchRoutes(null, null)
  }
}
