/*
 * Wraps an inflated layout_onboarding_content tree in an object holding typed references to its
 * divider, logo image, two text views and four nested card bindings. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and passes each of the four lottie views
 * to LayoutOnboardingLottieCardBinding.bind, so each card's own children are resolved too. bind
 * returns a binding only if every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first id not found.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class LayoutOnboardingContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout divider1;

  @NonNull
  public final ImageView logoIV;

  /**
   * Binding for the card found under id lottie0; lottie1 to lottie3 are built the same way, each
   * with its own card root.
   */
  @NonNull
  public final LayoutOnboardingLottieCardBinding lottie0;

  @NonNull
  public final LayoutOnboardingLottieCardBinding lottie1;

  @NonNull
  public final LayoutOnboardingLottieCardBinding lottie2;

  @NonNull
  public final LayoutOnboardingLottieCardBinding lottie3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private LayoutOnboardingContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout divider1, @NonNull ImageView logoIV,
      @NonNull LayoutOnboardingLottieCardBinding lottie0,
      @NonNull LayoutOnboardingLottieCardBinding lottie1,
      @NonNull LayoutOnboardingLottieCardBinding lottie2,
      @NonNull LayoutOnboardingLottieCardBinding lottie3, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.logoIV = logoIV;
    this.lottie0 = lottie0;
    this.lottie1 = lottie1;
    this.lottie2 = lottie2;
    this.lottie3 = lottie3;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets parent's layout params be applied, while inflate
    // still returns the layout's own root, which bind needs as rootView.
    View root = inflater.inflate(R.layout.layout_onboarding_content, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still set to that lookup's id.
    missingId: {
      id = R.id.divider1;
      FrameLayout divider1 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.lottie0;
      View lottie0 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (lottie0 == null) {
        break missingId;
      }
      // The nested bind can throw on its own, naming the card's inner lottieView or textView id
      // rather than lottie0. The card root must also be a FrameLayout for the nested bind's cast.
      LayoutOnboardingLottieCardBinding binding_lottie0 = LayoutOnboardingLottieCardBinding.bind(lottie0);

      id = R.id.lottie1;
      View lottie1 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (lottie1 == null) {
        break missingId;
      }
      LayoutOnboardingLottieCardBinding binding_lottie1 = LayoutOnboardingLottieCardBinding.bind(lottie1);

      id = R.id.lottie2;
      View lottie2 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (lottie2 == null) {
        break missingId;
      }
      LayoutOnboardingLottieCardBinding binding_lottie2 = LayoutOnboardingLottieCardBinding.bind(lottie2);

      id = R.id.lottie3;
      View lottie3 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (lottie3 == null) {
        break missingId;
      }
      LayoutOnboardingLottieCardBinding binding_lottie3 = LayoutOnboardingLottieCardBinding.bind(lottie3);

      id = R.id.textView1;
      TextView textView1 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-view message.
      return new LayoutOnboardingContentBinding((ConstraintLayout) rootView, divider1, logoIV,
          binding_lottie0, binding_lottie1, binding_lottie2, binding_lottie3, textView1, textView2);
    }
    // Example: if divider1 and logoIV are found but lottie0 is not, id is R.id.lottie0 and the
    // message ends in id/lottie0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
