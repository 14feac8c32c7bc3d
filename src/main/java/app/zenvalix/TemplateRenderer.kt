package app.zenvalix

import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.format.DateUtils
import android.view.View
import android.widget.RemoteViews
import app.util.PushTemplateData
import app.util.PushImageLoader
import com.clevertap.android.pushtemplates.R

/** A push template's notification view: [contentView] is layout layoutId, filled by the subclasses. */
open class TemplateRenderer(layoutId: Int, private val context: Context, renderer: PushTemplateData) {
    val contentView = RemoteViews(context.packageName, layoutId)

    /** The header: the app's name. */
    fun setup() = contentView.setTextViewText(R.id.app_name, context.applicationInfo.loadLabel(context.packageManager))

    fun setTitle(title: String?) = setHtml(R.id.title, title)

    fun setSubtitle(subtitle: String?) = setHtml(R.id.subtitle, subtitle)

    fun setIcon(icon: Int) = contentView.setImageViewResource(R.id.small_icon, icon)

    fun setLargeIcon(url: String?) {
        if (url.isNullOrEmpty()) contentView.setViewVisibility(R.id.large_icon, View.GONE)
        else PushImageLoader.loadImageUrlIntoRemoteView(R.id.large_icon, url, contentView, context)
    }

    /** The app's name in the template's colour; an absent or unreadable colour leaves it as it is. */
    fun setColor(color: String?) {
        try {
            contentView.setTextColor(R.id.app_name, Color.parseColor(color))
        } catch (e: Exception) {
        }
    }

    /** The footer: the time the notification was built. */
    fun setFooter() = contentView.setTextViewText(R.id.timestamp, DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME))

    fun setAction(action: PendingIntent?) {
        if (action != null) contentView.setOnClickPendingIntent(R.id.content_view, action)
    }

    private fun setHtml(id: Int, text: String?) {
        if (text.isNullOrEmpty()) contentView.setViewVisibility(id, View.GONE)
        else contentView.setTextViewText(id, Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
    }
}
