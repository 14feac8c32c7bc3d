package app.zenvalix

import android.content.Context
import app.util.d_2

/**
 * Constructor
 *
 * @param context The Context
 */
class AutoRenderer(layoutId: Int, context: Context, renderer: d_2) : BaseTemplateRenderer(
    layoutId, context, renderer
)
