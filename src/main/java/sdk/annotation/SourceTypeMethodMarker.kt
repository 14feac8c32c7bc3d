/*
 * Declares a documented source-only annotation for classes, functions and constructors, discarded
 * when compiled.
 */
package sdk.annotation

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class SourceTypeMethodMarker
