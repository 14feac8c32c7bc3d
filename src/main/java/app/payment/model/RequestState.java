/*
 * Lifecycle states of a submitted request.
 */
package app.payment.model;

public enum RequestState {
    SUBMITTED,
    SUCCESS,
    FAILURE
}
