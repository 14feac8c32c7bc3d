/*
 * Chooses which placeholder view to show for a section, if any, by combining the configured kind
 * with flags for dynamic loading and widget success.
 */
package com.dorvavo.app2.appUseCases.v2.models.common

import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean

enum class DynamicViewModel (val section: String) {
    SHIMMER("SHIMMER"),

    LOTTIE("LOTTIE"),

    DEFAULT_DATA("DEFAULT_DATA"),

    NONE("NONE");

    fun toDefaultViewBean(
        dynamic: Boolean?,
        success: Boolean?,
        ignoreWidgetSuccess: Boolean
    ): DynamicViewTypeBean {

        // A null or false dynamic flag means no placeholder, whatever the kind.
        if (dynamic != true) {
            return DynamicViewTypeBean.NONE
        }

        // A successful widget suppresses the placeholder unless ignoreWidgetSuccess is set. For
        // example, dynamic=true, success=true and ignore=false give NONE, while ignore=true falls
        // through to the kind.
        if (!ignoreWidgetSuccess
            && success == true
        ) {
            return DynamicViewTypeBean.NONE
        }

        return when(this) {
            SHIMMER -> DynamicViewTypeBean.SHIMMER
            // LOTTIE is shown as a shimmer.
            LOTTIE -> DynamicViewTypeBean.SHIMMER
            DEFAULT_DATA -> DynamicViewTypeBean.DEFAULT_DATA
            NONE -> DynamicViewTypeBean.NONE
        }
    }
}
