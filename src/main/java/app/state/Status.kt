/*
 * Pairs each of three status constants with a string held in value.
 */
package app.state

enum class Status(val value: String) {
    STATUS_INITIATE("status_initiate"),
    STATUS_SUCCESS("success"),
    STATUS_FAILED("failed")
}
