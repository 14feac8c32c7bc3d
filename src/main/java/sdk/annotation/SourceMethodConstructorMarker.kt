/*
 * Declares an undocumented function or constructor annotation that exists only in source code.
 */
package sdk.annotation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class SourceMethodConstructorMarker
