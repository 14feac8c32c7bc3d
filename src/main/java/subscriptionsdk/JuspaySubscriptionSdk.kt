package subscriptionsdk

import sdk.SubscriptionStarter

/**
 * The Juspay side of subscriptions. The app has no Juspay subscription flow, so a start through it
 * is reported as not started and as an error.
 */
class JuspaySubscriptionSdk : SubscriptionStarter {
    override fun startSubscription(
        subscriptionSessionId: String,
        subscriptionId: String,
        onStarted: (Boolean) -> Unit,
        onVerified: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        onStarted(false)
        onError("Juspay subscriptions are not supported")
    }
}
