package app.zenvalix

import android.content.Context
import app.util.PushTemplateData

/**
 * Constructor
 *
 * @param context The Context
 */
class StandardTemplateRenderer(layoutId: Int, context: Context, renderer: PushTemplateData)
    : BaseTemplateRenderer(layoutId, context, renderer)
