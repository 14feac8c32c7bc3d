/*
 * Parcelable optional text and colour, convertible into a TextBean.
 */
package com.dorvavo.app2.appUseCases.v2.models.common

import android.os.Parcelable

import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextModel(
    val colour: String? = null,
    val text: String? = null
) : Parcelable {
    fun toTextBean(): TextBean {
        // Missing text or colour becomes an empty string in the bean.
        return TextBean(
            text =  this@TextModel.text ?: "",
            color =  this@TextModel.colour ?: "",
        )
    }
}
