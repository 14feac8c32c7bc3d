/*
 * Binds a layout_onboarding_lottie_card tree, whose root must be a FrameLayout, to typed
 * references for its LottieAnimationView and TextView. Either inflate overload inflates the layout
 * and passes its root to bind. LayoutOnboardingContentBinding.bind also calls bind directly on
 * each of its four cards, so a failure here surfaces from that caller as well.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvavo.app2.R;

public final class LayoutOnboardingLottieCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView textView;

  private LayoutOnboardingLottieCardBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingLottieCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingLottieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so bind still receives the card's
    // FrameLayout. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_onboarding_lottie_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingLottieCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.lottieView;
      LottieAnimationView lottieView =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // Example: if lottieView is found but textView is not, the block exits with id equal to
      // R.id.textView and the message names textView. The FrameLayout cast runs only after both
      // lookups succeed.
      return new LayoutOnboardingLottieCardBinding((FrameLayout) rootView, lottieView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
