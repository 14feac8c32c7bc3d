package logger

/** A logger the host app may hand to the UPI SDK (RequestBuilder.setSDKLogger). */
interface UpiSdkLogger
