/*
 * Declares an empty mapper class with no members or behaviour.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

class ImageTextVerticalRoundWidgetBeanMapper
