/*
 * Outcomes of checking the payee details a user enters.
 */
package app.payment.model;

public enum AccountValidationError {
    None,
    ShortAccountNumber,
    AccountNumberMisMatch,
    InvalidIfscCode,
    InvalidMobileNumber,
    InvalidVpa
}
