/*
 * Fills the notification's content view from push data when constructed: setup first, then title,
 * subtitle, icons and colour, the message as legacy-mode HTML, the footer, the big image, and last
 * the click action.
 */
package app.zenvalix

import android.content.Context
import android.text.Html
import android.view.View
import com.clevertap.android.pushtemplates.R
import app.util.PushTemplateData
import app.util.PushImageLoader

/**
 * Constructor
 *
 * @param context The Context
 */
open class BaseTemplateRenderer(layoutId: Int, context: Context, renderer: PushTemplateData) :
    TemplateRenderer(layoutId, context, renderer) {
    init {

        setup()
        setTitle(renderer.title)
        setSubtitle(renderer.subtitle)
        setIcon(renderer.smallIcon)
        setLargeIcon(renderer.largeIconUrl)
        setColor(renderer.color)
        // A missing or empty message leaves the msg view as the layout has it.
        val msg = renderer.message
        if (msg != null && msg!!.length > 0) {
            contentView.setTextViewText(R.id.msg, Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY))
        }
        setFooter()
        val url = renderer.bigImageUrl
        // The big image is loaded only for a non-empty URL; with none it is hidden.
        if (url != null && url!!.length > 0) {
            val bigImage = R.id.big_image
            PushImageLoader.loadImageUrlIntoRemoteView(bigImage, url, contentView, context)
            if (androidx.compose.ui.text.style.d_2.a) {
                contentView.setViewVisibility(bigImage, View.GONE)
            }
        } else {
            contentView.setViewVisibility(R.id.big_image, View.GONE)
        }
        setAction(renderer.clickIntent)
    }
}
