/*
 * Bundles an optional title with background and cta ActionItems into one Parcelable value.
 * @Parcelize generates the parceling code.
 */
package com.dorvavo.app2.appUseCases.v2.widgets

import android.os.Parcelable

import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class FabBean(val title:TextBean?, val background: ActionItem, val cta: ActionItem): Parcelable
