/*
 * Declares a documented function annotation that exists only in source and is dropped at
 * compilation.
 */
package sdk.annotation

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class SourceMethodMarker
