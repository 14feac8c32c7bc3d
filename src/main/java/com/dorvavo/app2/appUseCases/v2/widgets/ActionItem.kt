/*
 * Parcelable value holding an action's type, value and optional deeplink bean, each defaulting to
 * null.
 */
package com.dorvavo.app2.appUseCases.v2.widgets

import android.os.Parcelable

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionItem(val type:String? = null,
                      val value:String? = null,
                      val deeplink: OnClickActionBean? = null) : Parcelable
