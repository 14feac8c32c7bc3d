/*
 * Declares a documented binary-retained annotation whose empty target list names no element it may
 * mark.
 */
package sdk.annotation

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target()
annotation class UnboundDocMarker
