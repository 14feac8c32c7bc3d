/*
 * Declares a documented class or function annotation that is kept in class files but not at
 * runtime.
 */
package sdk.annotation

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class TypeOrMethodMarker
