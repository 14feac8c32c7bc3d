/*
 * Declares a documented function annotation that is kept in class files but is invisible to
 * runtime reflection.
 */
package sdk.annotation

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker
