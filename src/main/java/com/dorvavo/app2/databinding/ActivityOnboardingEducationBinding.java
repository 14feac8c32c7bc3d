/*
 * Binds the activity_onboarding_education layout, rooted in a ConstraintLayout, to a background
 * image, the ctaContainer layout and ctaTV text, a footer text and two sub-bindings of included
 * layouts. bind looks up the four plain views first, then finds each include's root by id and
 * wraps it with that layout's bind. So a missing plain view is reported before either include is
 * examined.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

public final class ActivityOnboardingEducationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final TextView ctaTV;

  @NonNull
  public final TextView footerTV;

  /**
   * Built by LayoutOnboardingContentBinding.bind from the view under R.id.lottieContainer; the
   * included layout's views live inside it.
   */
  @NonNull
  public final LayoutOnboardingContentBinding lottieContainer;

  /**
   * Same toolbar binding type as ActivityMandatoryPermissionBinding uses, here found under
   * R.id.toolbarFL.
   */
  @NonNull
  public final LayoutOnboardingToolbarBinding toolbarFL;

  private ActivityOnboardingEducationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIV, @NonNull LinearLayout ctaContainer, @NonNull TextView ctaTV,
      @NonNull TextView footerTV, @NonNull LayoutOnboardingContentBinding lottieContainer,
      @NonNull LayoutOnboardingToolbarBinding toolbarFL) {
    this.rootView = rootView;
    this.bgIV = bgIV;
    this.ctaContainer = ctaContainer;
    this.ctaTV = ctaTV;
    this.footerTV = footerTV;
    this.lottieContainer = lottieContainer;
    this.toolbarFL = toolbarFL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without parent layout parameters; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root reaches bind; with attachToParent true a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_onboarding_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingEducationBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bgIV;
      ImageView bgIV = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (bgIV == null) {
        break missingId;
      }

      id = R.id.ctaContainer;
      LinearLayout ctaContainer = (LinearLayout) ViewHelpers.findChildViewById(id, rootView);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.ctaTV;
      TextView ctaTV = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (ctaTV == null) {
        break missingId;
      }

      id = R.id.footerTV;
      TextView footerTV = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (footerTV == null) {
        break missingId;
      }

      id = R.id.lottieContainer;
      View lottieContainer = ViewHelpers.findChildViewById(id, rootView);
      if (lottieContainer == null) {
        break missingId;
      }
      // This nested bind runs before toolbarFL is looked up, so anything it throws leaves this
      // method before the toolbar is checked.
      LayoutOnboardingContentBinding binding_lottieContainer = LayoutOnboardingContentBinding.bind(lottieContainer);

      id = R.id.toolbarFL;
      View toolbarFL = ViewHelpers.findChildViewById(id, rootView);
      if (toolbarFL == null) {
        break missingId;
      }
      LayoutOnboardingToolbarBinding binding_toolbarFL = LayoutOnboardingToolbarBinding.bind(toolbarFL);

      // Reached only after both sub-bindings were built; rootView must be a ConstraintLayout for
      // the cast.
      return new ActivityOnboardingEducationBinding((ConstraintLayout) rootView, bgIV, ctaContainer,
          ctaTV, footerTV, binding_lottieContainer, binding_toolbarFL);
    }
    // id is the first id in lookup order with no view, rendered as its package:id/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
