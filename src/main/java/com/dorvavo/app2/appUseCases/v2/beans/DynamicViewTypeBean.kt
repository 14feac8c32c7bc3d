/*
 * Names three view states: shimmer, default data, or none.
 */
package com.dorvavo.app2.appUseCases.v2.beans

enum class DynamicViewTypeBean {
    SHIMMER, DEFAULT_DATA, NONE
}
