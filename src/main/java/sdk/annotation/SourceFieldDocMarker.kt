/*
 * Declares a documented field annotation that exists only in source and is dropped at compilation.
 */
package sdk.annotation

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD)
annotation class SourceFieldDocMarker
