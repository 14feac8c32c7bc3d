/*
 * Click actions a widget can trigger, from screen redirects, deeplinks and URLs to adding a
 * widget, plus UNKNOWN.
 */
package com.dorvavo.app2.appUseCases.v2.beans

enum class ClickTypeBean{
    REDIRECT_TO_ALL_PRODUCTS,
    REDIRECT_TO_PROFILE,
    REDIRECT_TO_LANGUAGE_SELECTOR,
    REDIRECT_TO_HOME,
    OPEN_DEEPLINK,
    REDIRECT_TO_URL,
    ADD_WIDGET,
    UNKNOWN
}
