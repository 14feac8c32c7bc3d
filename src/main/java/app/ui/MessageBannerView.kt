/*
 * Binds a SendMoneyBanner model onto a banner FrameLayout. bindMessage stores the model, copies
 * its title, description, small message and button text into the views, and colours each one
 * through ViewUtils.parseColorOrDefault. It then builds rounded gradient backgrounds for the
 * banner and button and loads the small icon from a URL. The view fields are lateinit and are not
 * assigned in this class, so they must be set before bindMessage runs. A null model only clears
 * messageModel and leaves the views as they were.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dorvavo.app.appUseCases.sendmoney.models.SendMoneyBanner
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.ViewUtils

class MessageBannerView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    /**
     * Like the other lateinit views, this must be assigned before bindMessage; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mHeadingTxt: TextView
    lateinit var mSubHeadingTxt: TextView
    lateinit var mSmallMsgTxt: TextView
    lateinit var mSmallMsgIconImg: ImageView
    lateinit var mActionBtn: Button

    @JvmField
    var messageModel: SendMoneyBanner? = null

    fun bindMessage(model: SendMoneyBanner?) {
        messageModel = model
        messageModel?.let { nonNullMessageModel ->
            // Set Heading
            mHeadingTxt.text = nonNullMessageModel.messageTitle
            mHeadingTxt.setTextColor(
                ViewUtils.parseColorOrDefault(
                    nonNullMessageModel.titleTextColor
                )
            )

            // Set Sub Heading
            mSubHeadingTxt.text = nonNullMessageModel.messageDescription
            mSubHeadingTxt.setTextColor(
                ViewUtils.parseColorOrDefault(
                    nonNullMessageModel.descriptionColor
                )
            )

            // Set Small Message Text
            mSmallMsgTxt.text = nonNullMessageModel.smallMsg
            mSmallMsgTxt.setTextColor(
                ViewUtils.parseColorOrDefault(
                    nonNullMessageModel.smallMsgTextColor
                )
            )

            // Set Background Gradient
            nonNullMessageModel.gradient?.let { gradient ->
                background = createGradientBackground(gradient, 6f)
            }

            // Button
            mActionBtn.text = nonNullMessageModel.actionBtnText
            mActionBtn.setTextColor(
                ViewUtils.parseColorOrDefault(
                    nonNullMessageModel.actionBtnTextColor
                )
            )
            // Button Background Gradient
            mActionBtn.background =
                createGradientBackground(
                    arrayOf(
                        nonNullMessageModel.actionBtnBgColor,
                        nonNullMessageModel.actionBtnBgColor
                    ),
                    4f
                )

            // The icon URL is handed to HelperUtils together with this view's own context.
            HelperUtils.loadImageUrl(
                context,
                mSmallMsgIconImg,
                nonNullMessageModel.smallMessageIcon
            )
        }
    }

    companion object {
        @JvmStatic
        fun createGradientBackground(gradientColors: Array<out String?>, radius: Float): GradientDrawable {
            return GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                gradientColors.map { color ->
                    ViewUtils.parseColorOrDefault(color)
                }.toIntArray()
            ).apply {
                // radius is in dp and converted to pixels, so 6f gives 6 dp on any screen density.
                cornerRadius = ViewUtils.dpToPx(radius)
            }
        }
    }
}
