/*
 * Declares a documented field annotation that is kept in class files but is invisible to runtime
 * reflection.
 */
package sdk.annotation

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FIELD)
annotation class FieldMarker
