package app.zenvalix

import android.content.Context
import app.util.d_2

/**
 * Constructor
 *
 * @param context The Context
 */
class ExpandedRenderer(layoutId: Int, context: Context, renderer: d_2) :
    TemplateRenderer(layoutId, context, renderer) {
    var position: Int = 0
}
