/*
 * Kind of row in the permission list; Suggestion rows are drawn differently.
 */
package com.dorvavo.app2.appUseCases.common

enum class Option {
    Permission,
    Suggestion
}
