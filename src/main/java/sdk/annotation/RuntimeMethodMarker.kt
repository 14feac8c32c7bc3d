/*
 * Declares a function annotation with runtime retention, so reflection can read it on annotated
 * functions.
 */
package sdk.annotation

import core.Marker

@Marker
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RuntimeMethodMarker
