/*
 * Maps the activity_mandatory_permission layout, rooted in a ConstraintLayout, to typed fields.
 * These cover a continue control, a linear layout and a Lottie animation view, then message and
 * title texts and a permissions RecyclerView. Also bound are a term-of-use image and text and the
 * binding of an included onboarding toolbar. inflate builds the tree and calls bind; bind resolves
 * nine ids in a fixed order, creating the toolbar sub-binding last, and throws naming the first id
 * without a view. The same LayoutOnboardingToolbarBinding type also backs the toolbar of
 * ActivityOnboardingEducationBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvavo.app2.R;

public final class ActivityMandatoryPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final RecyclerView permissionsRv;

  @NonNull
  public final ImageView termOfUseCb;

  @NonNull
  public final TextView termOfUseTv;

  @NonNull
  public final TextView titleTV;

  /**
   * Sub-binding of the included toolbar layout; its views are reached through this object rather
   * than as fields here.
   */
  @NonNull
  public final LayoutOnboardingToolbarBinding toolbarContainer;

  private ActivityMandatoryPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueBtn, @NonNull LinearLayout linearLayout2,
      @NonNull LottieAnimationView lottieView, @NonNull TextView messageTv,
      @NonNull RecyclerView permissionsRv, @NonNull ImageView termOfUseCb,
      @NonNull TextView termOfUseTv, @NonNull TextView titleTV,
      @NonNull LayoutOnboardingToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.linearLayout2 = linearLayout2;
    this.lottieView = lottieView;
    this.messageTv = messageTv;
    this.permissionsRv = permissionsRv;
    this.termOfUseCb = termOfUseCb;
    this.termOfUseTv = termOfUseTv;
    this.titleTV = titleTV;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMandatoryPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters; the caller attaches
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMandatoryPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so LayoutInflater returns the layout root for bind rather than
    // parent; parent only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_mandatory_permission, parent, false);
    if (attachToParent) {
      // Only on request, and only valid with a non-null parent, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMandatoryPermissionBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.continue_btn;
      TextView continueBtn = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewHelpers.findChildViewById(id, rootView);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lottieView;
      // Each cast like this one throws ClassCastException if the view under the id has another
      // type, so the layout's widget types must match the fields.
      LottieAnimationView lottieView = (LottieAnimationView) ViewHelpers.findChildViewById(id, rootView);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.permissions_rv;
      RecyclerView permissionsRv = (RecyclerView) ViewHelpers.findChildViewById(id, rootView);
      if (permissionsRv == null) {
        break missingId;
      }

      id = R.id.term_of_use_cb;
      ImageView termOfUseCb = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (termOfUseCb == null) {
        break missingId;
      }

      id = R.id.term_of_use_tv;
      TextView termOfUseTv = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (termOfUseTv == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewHelpers.findChildViewById(id, rootView);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Built only after toolbarContainer was found; exceptions from
      // LayoutOnboardingToolbarBinding.bind are not caught here and pass straight to the caller.
      LayoutOnboardingToolbarBinding binding_toolbarContainer = LayoutOnboardingToolbarBinding.bind(toolbarContainer);

      // Reached only when all nine lookups succeeded; rootView must itself be a ConstraintLayout
      // for this cast.
      return new ActivityMandatoryPermissionBinding((ConstraintLayout) rootView, continueBtn,
          linearLayout2, lottieView, messageTv, permissionsRv, termOfUseCb, termOfUseTv, titleTV,
          binding_toolbarContainer);
    }
    // Reached only by a break, so id is the first id in lookup order that had no view, printed as
    // its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
