/*
 * A template renderer whose only addition to its base class is a mutable position starting at 0.
 */
package app.zenvalix

import android.content.Context
import app.util.PushTemplateData

/**
 * Constructor
 *
 * @param context The Context
 */
class ExpandedRenderer(layoutId: Int, context: Context, renderer: PushTemplateData) :
    TemplateRenderer(layoutId, context, renderer) {
    var position: Int = 0
}
