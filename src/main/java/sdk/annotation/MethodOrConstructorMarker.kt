/*
 * Declares a documented annotation for functions and constructors that is kept in class files but
 * not at runtime.
 */
package sdk.annotation

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class MethodOrConstructorMarker
