/*
 * Integer status codes returned by getInitStatus and passed to onInitSuccess.
 */
package com.dorvavo.app2.helperPackages.managers.juspay

const val StatusUninitialized = 0

const val StatusProgress = 1

const val StatusInitialized = 2
