/*
 * Declares a documented field annotation that exists only in source and is discarded when
 * compiled.
 */
package sdk.annotation

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD)
annotation class SourceFieldMarker
