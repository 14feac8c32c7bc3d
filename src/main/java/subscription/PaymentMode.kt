package subscription

/** The gateway a subscription is paid through. */
enum class PaymentMode { CASHFREE, JUSPAY }
