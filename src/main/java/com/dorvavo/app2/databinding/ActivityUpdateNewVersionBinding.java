/*
 * Binds the activity_update_new_version layout, a FrameLayout root with a LottieAnimationView and
 * a MaterialButton, to typed fields. inflate creates the tree and passes it to bind. bind requires
 * both children and throws a NullPointerException naming the first one missing.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvavo.app2.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ActivityUpdateNewVersionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton updateNowBtn;

  /**
   * Private, reached only from bind once both views have been found.
   */
  private ActivityUpdateNewVersionBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton updateNowBtn) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.updateNowBtn = updateNowBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that inflate returns the layout root itself, which is what bind
   * expects. The root is added to parent afterwards only when attachToParent is true, and parent
   * must then be non-null.
   */
  @NonNull
  public static ActivityUpdateNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The animation view is checked first, so if both views are absent the error names
   * animation_view and update_now_btn is never searched. The root must also be a FrameLayout, or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityUpdateNewVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.update_now_btn;
      MaterialButton updateNowBtn = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (updateNowBtn == null) {
        break missingId;
      }

      return new ActivityUpdateNewVersionBinding((FrameLayout) rootView, animationView,
          updateNowBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
