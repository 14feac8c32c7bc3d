/*
 * A loader overlay that plays an animated image through Glide and shows an mm:ss countdown. init
 * inflates the binding, builds a 30-second timer and loads the image. resetCountDownTimer replaces
 * the timer and its callback, startTimer shows the time and starts counting, and hideLoader
 * cancels the timer and hides the view. Each tick passes the remaining time to the optional
 * TimerCallback before updating the text.
 */
package com.dorvavo.app2.helperPackages.customviews

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RawRes
import androidx.core.view.isVisible
import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.TimerLoaderViewBinding
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.bumptech.glide.Glide

class TimerLoaderView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defRes: Int = 0) :
    FrameLayout(context, attrs, defRes) {


    private var countDownTime = 0L
    private lateinit var mCountDownTimer: CountDownTimer
    private var timerCallback: TimerCallback? = null

    var viewBinding: TimerLoaderViewBinding
    fun loadGif(@RawRes gifRes: Int) {
        Glide.with(viewBinding.loaderIv).load(gifRes).
        into(viewBinding.loaderIv)
    }

    init {
        viewBinding = TimerLoaderViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(viewBinding.root)
        resetCountDownTimer(DefaultTime)
        loadGif(R.drawable.message_loader)
    }

    fun hideLoader() {
        cancelTimer()
        visibility = View.GONE
    }

    fun showLoader() {
        visibility = View.VISIBLE
    }

    /**
     * Any earlier timer is cancelled first, so two timers never write to timerTv. Leaving out the
     * callback clears the one set earlier, including one set through setTimerCallback. The new
     * timer is built here but not started.
     */
    fun resetCountDownTimer(timeInMs: Long, interval: Long = TIMEINTERVAL, countDownCallback: TimerCallback? = null) {
        if (::mCountDownTimer.isInitialized) mCountDownTimer.cancel()
        countDownTime = timeInMs
        this.timerCallback = countDownCallback
        mCountDownTimer = object : CountDownTimer(timeInMs, interval) {
            override fun onTick(millisUntilFinished: Long) {
                timerCallback?.onTick(millisUntilFinished)
                // Whole seconds left are passed on, dropping leftover milliseconds; only slots 1
                // and 2 of the returned array are printed, as two-digit fields.
                val timeArr: Array<Int?> =
                    CommonUtils.splitSeconds(millisUntilFinished / 1000)
                val timerText = String.format("%02d:%02d", timeArr[1], timeArr[2])
                viewBinding.timerTv.text = timerText
            }

            // The text is set here because CountDownTimer's last tick can leave a second or more
            // showing.
            override fun onFinish() {
                timerCallback?.onFinish()
                viewBinding.timerTv.text = "00:00"
            }
        }
    }

    fun setTimerCallback(timerCallback: TimerCallback) {
        this.timerCallback = timerCallback
    }

    /**
     * Calling start again on a CountDownTimer restarts it from its full duration.
     */
    fun startTimer() {
        viewBinding.timerTv.isVisible = true
        mCountDownTimer.start()
    }

    fun cancelTimer() {
        mCountDownTimer.cancel()
    }

    fun resetAllMsg() {
        viewBinding.timerTv.text = null
        viewBinding.infoMsgTv.text = null
        viewBinding.alertMsgTv.text = null
    }

    companion object {
        /**
         * 30 × 1000 = 30000 ms, counted down in 1000 ms steps.
         */
        private const val DefaultTime = 30 * 1000L
        private const val TIMEINTERVAL = 1000L
    }

}
