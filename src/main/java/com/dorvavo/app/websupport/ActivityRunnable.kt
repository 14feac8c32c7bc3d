/*
 * Runs one of two jobs chosen by kind, casting the three untyped fields per branch. Kind 0 turns a
 * url into a Uri and posts either WhatsAppShareTask or a generic error DispatchTask to the
 * controller's activity UI thread. Any other kind calls StoryMediaLoader.prepareStories for a
 * campaign and passes it a WidgetActionTask built from the same activity, campaign data and token.
 */
package com.dorvavo.app.websupport

import android.app.Activity
import com.dorvavo.app.R
import model.CampaignData
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import app.paymentstatus.DispatchTask
import app.plotline.WidgetActionTask
import app.fonts.StoryMediaLoader

class ActivityRunnable(
    private val kind: Int,
    private val field1: Any?,
    private val field2: Any?,
    private val field3: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val controller = field1 as WebSupportController
                val url = field2 as String
                // May be null and is passed unchanged to the share task.
                val packageName = field3 as String?

                val uri = WebSupportController.getUriFromUrl(url)
                // A null Uri means the url could not be converted, so the user gets the generic
                // error string instead.
                if (uri != null) {
                    val activity = controller.activity
                    // With no activity on the controller, both paths do nothing, since there is no
                    // UI thread to post to.
                    if (activity != null) {
                        val task = WhatsAppShareTask(controller, activity, uri, packageName)
                        activity.runOnUiThread(task)
                    }
                } else {
                    val message =
                        DorvaVoApplication.appContext.getString(R.string.something_went_wrong)
                    val activity = controller.activity
                    if (activity != null) {
                        val showError = DispatchTask(controller, message, 5)
                        activity.runOnUiThread(showError)
                    }
                }
            }

            else -> {
                val activity = field1 as Activity
                val campaignData = field2 as CampaignData
                val token = field3 as so.plotline.insights.CampaignLauncher.Token
                // Runs on the calling thread; only kind 0 moves work to the UI thread.
                StoryMediaLoader.prepareStories(
                    activity,
                    campaignData,
                    WidgetActionTask(activity, campaignData, token, 1)
                )
            }
        }
    }
}
