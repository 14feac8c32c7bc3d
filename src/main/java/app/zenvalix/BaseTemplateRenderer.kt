package app.zenvalix

import android.content.Context
import android.text.Html
import android.view.View
import com.clevertap.android.pushtemplates.R
import app.util.d_2
import app.util.g_2

/**
 * Constructor
 *
 * @param context The Context
 */
open class BaseTemplateRenderer(layoutId: Int, context: Context, renderer: d_2) :
    TemplateRenderer(layoutId, context, renderer) {
    init {

        setup()
        setTitle(renderer.c)
        setSubtitle(renderer.d)
        setIcon(renderer.r)
        setLargeIcon(renderer.h)
        setColor(renderer.i)
        val msg = renderer.e
        if (msg != null && msg!!.length > 0) {
            contentView.setTextViewText(R.id.msg, Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY))
        }
        setFooter()
        val url = renderer.g
        if (url != null && url!!.length > 0) {
            val bigImage = R.id.big_image
            g_2.q(bigImage, url, contentView, context)
            if (androidx.compose.ui.text.style.d_2.a) {
                contentView.setViewVisibility(bigImage, View.GONE)
            }
        } else {
            contentView.setViewVisibility(R.id.big_image, View.GONE)
        }
        setAction(renderer.f)
    }
}
