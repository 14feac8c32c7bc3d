/*
 * Three initialisation stages: not started, in progress, and finished.
 */
package com.dorvavo.app2.helperPackages.managers.notification

enum class InitState {
    Uninit,
    Progress,
    Init
}
