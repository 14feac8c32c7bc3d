/*
 * An empty final class with no fields or methods, so an instance carries meaning only through its
 * type.
 */
package com.dorvavo.app.appUseCases.login.models;

public final class OtpVerifiedSuccessEvent {
}
