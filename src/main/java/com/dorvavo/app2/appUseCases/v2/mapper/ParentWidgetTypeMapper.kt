/*
 * Picks the layout type for one presentation section from its section type. For CAROUSEL and
 * STATIC sections, the subtype of the first view also decides the result. A presentation with no
 * section, and any section and subtype pair not matched below, comes out as UNKNOWN.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.beans.WidgetTypeBean
import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.models.common.SectionTypeModel
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetTypeModel

class ParentWidgetTypeMapper {
    fun getWidgetType(presentation: PresentationModel): WidgetTypeBean {
        // UNKNOWN is the default and is kept when section is null, because the let block below
        // runs only for a non-null section.
        var widgetType: WidgetTypeBean = WidgetTypeBean.UNKNOWN

        presentation.section?.let { sectionType ->
            val subWidgetType: SubWidgetTypeModel? = presentation.views?.getOrNull(0)?.subtype
            // This when is used as an expression and has no else branch, so it must cover every
            // SectionTypeModel value. A new value will not compile until a branch is added here.
            widgetType = when (sectionType) {
                SectionTypeModel.FLOATING -> {
                    WidgetTypeBean.FLOATING
                }

                // For example, a CAROUSEL section whose first view has subtype
                // CAROUSEL_SNP_TO_GRID_STORIES gives CAROUSEL_SNAP. A HORIZONTAL_SCROLL_CAROUSEL
                // section gets that same type with no subtype check. The two E_T_E subtypes share
                // CAROUSEL_E_T_E, and any other carousel subtype gives UNKNOWN.
                SectionTypeModel.CAROUSEL -> {
                    when (subWidgetType) {
                        SubWidgetTypeModel.CAROUSEL_SNP_TO_GRID_STORIES -> WidgetTypeBean.CAROUSEL_SNAP
                        SubWidgetTypeModel.CAROUSEL_E_T_E_HUBBLE,
                        SubWidgetTypeModel.CAROUSEL_E_T_E_CIC,
                        -> WidgetTypeBean.CAROUSEL_E_T_E

                        else -> WidgetTypeBean.UNKNOWN
                    }
                }

                SectionTypeModel.HORIZONTAL_SCROLL_CAROUSEL -> {
                    WidgetTypeBean.CAROUSEL_SNAP
                }

                SectionTypeModel.HORIZONTAL_SCROLL -> {
                    WidgetTypeBean.HORIZONTAL_LIST
                }

                SectionTypeModel.HORIZONTAL_SPLIT_TEXT_IMAGE -> {
                    WidgetTypeBean.HORIZONTAL_SPLIT_TEXT_IMAGE
                }

                SectionTypeModel.LIST -> {
                    WidgetTypeBean.VERTICAL_LIST
                }

                // In STATIC sections the first view's subtype picks the type. The three cross-sell
                // subtypes all map to GRID, the same type that GRID_2 and GRID_3 sections get. An
                // IMAGE subtype becomes FOOTER.
                SectionTypeModel.STATIC -> {
                    when (subWidgetType) {
                        SubWidgetTypeModel.IMAGE -> {
                            WidgetTypeBean.FOOTER
                        }

                        SubWidgetTypeModel.REWARD_HUB -> {
                            WidgetTypeBean.REWARD_HUB
                        }

                        SubWidgetTypeModel.ADS_PLAIN_ICON_TEXT -> {
                            WidgetTypeBean.ADS_PLAIN_ICON_TEXT
                        }
                        SubWidgetTypeModel.CROSS_SELL_TWINS_WITH_CTA_HORIZONTAL -> {
                            WidgetTypeBean.GRID
                        }
                        SubWidgetTypeModel.CROSS_SELL_TWINS_HORIZONTAL -> {
                            WidgetTypeBean.GRID
                        }
                        SubWidgetTypeModel.CROSS_SELL_FANTASTIC_FOUR -> {
                            WidgetTypeBean.GRID
                        }
                        SubWidgetTypeModel.IMAGE_DIVIDER -> {
                            WidgetTypeBean.IMAGE_DIVIDER
                        }
                        SubWidgetTypeModel.UNKNOWN -> {
                            WidgetTypeBean.UNKNOWN
                        }
                        SubWidgetTypeModel.CROSS_SELL_HERO -> {
                            WidgetTypeBean.CROSS_SELL_HERO
                        }
                        SubWidgetTypeModel.IMAGE_WITH_TEXT_KYC -> {
                            WidgetTypeBean.PERSONALISED_WIDGET_V2
                        }
                        SubWidgetTypeModel.PLOTLINE_V1 -> {
                            WidgetTypeBean.PLOTLINE_WIDGET
                        }
                        else -> {
                            WidgetTypeBean.UNKNOWN
                        }
                    }
                }

                SectionTypeModel.HORIZONTAL_SCROLL_CAROUSEL_ASSET -> {
                    WidgetTypeBean.STAFF_VIEW_ASSET
                }

                SectionTypeModel.GRID_3, SectionTypeModel.GRID_2 -> {
                    WidgetTypeBean.GRID
                }

                // NONE yields UNKNOWN, the same result as a presentation with a null section.
                SectionTypeModel.NONE -> {
                    WidgetTypeBean.UNKNOWN
                }
            }
        }
        return widgetType
    }
}
