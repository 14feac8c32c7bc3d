/*
 * The kinds of row interaction the inbox adapter reports through its callback.
 */
package com.dorvavo.app2.appUseCases.notification.models

enum class InboxAction {
    Click,
    Delete,
    MarkRead
}
