/*
 * Names three refresh targets, each carrying a distinct integer code.
 */
package com.dorvavo.app2.appUseCases.home.enums

enum class HomeRefreshCodes(val apiCode:Int){
    CarouselWidgetApi(1),
    WidgetApi(2),
    WebView(3)
}
