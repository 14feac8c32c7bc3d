package sdk

/** Starts a subscription checkout and reports its start, verification and errors. */
interface SubscriptionStarter {
    fun startSubscription(
        subscriptionSessionId: String,
        subscriptionId: String,
        onStarted: (Boolean) -> Unit,
        onVerified: (String) -> Unit,
        onError: (String) -> Unit
    )
}
