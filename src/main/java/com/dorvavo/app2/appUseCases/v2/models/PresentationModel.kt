/*
 * Describes one presentation section parsed from JSON, with its background, section type, title
 * and sub-widgets. Views is the only var, so the sub-widget list can be replaced after parsing.
 */
package com.dorvavo.app2.appUseCases.v2.models

import com.dorvavo.app2.appUseCases.v2.models.common.BackgroundModel
import com.dorvavo.app2.appUseCases.v2.models.common.SectionTypeModel
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.models.common.TextModel

class PresentationModel(
    val background: BackgroundModel? = null,
    val section: SectionTypeModel? = null,
    val title: TextModel? = null,
    var views: List<SubWidgetModel>? = null
)
