/*
 * Outcome of a permission request; the adapter marks only Accepted and Denied.
 */
package com.dorvavo.app2.appUseCases.common

enum class PermissionState {
    None, Accepted, Denied, AlwaysDenied
}
