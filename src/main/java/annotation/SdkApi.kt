package annotation

/** Marks a member of the UPI SDK's public surface. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class SdkApi
