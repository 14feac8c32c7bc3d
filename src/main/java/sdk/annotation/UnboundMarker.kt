/*
 * Declares a documented source-only annotation whose empty target list names no element it may
 * mark.
 */
package sdk.annotation

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target()
annotation class UnboundMarker
