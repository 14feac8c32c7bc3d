/*
 * Wraps Lottie's animator listener so callers supply only start and end actions.
 */
@file:JvmName("OnboardingEducationActivityKt")

package com.dorvavo.app2.appUseCases.onboarding.activities

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.setLottieAnimationCallback(onStart: () -> Unit, onEnd: () -> Unit) {
    this.addAnimatorListener(object : Animator.AnimatorListener {
        // Cancel and repeat do nothing; only start and end reach the callers.
        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) = onEnd()

        override fun onAnimationRepeat(animation: Animator) = Unit

        override fun onAnimationStart(animation: Animator) = onStart()
    })
}
