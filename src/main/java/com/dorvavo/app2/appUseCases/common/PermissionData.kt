/*
 * One permission-list row, whose state and kind can be changed in place.
 */
package com.dorvavo.app2.appUseCases.common

data class PermissionData(
    val name: String,
    val title: String,
    val description: String,
    val icon: Int,
    var permissionState: PermissionState = PermissionState.None,
    var option: Option = Option.Permission
)
