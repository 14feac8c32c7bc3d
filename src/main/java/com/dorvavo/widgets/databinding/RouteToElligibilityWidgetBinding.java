/*
 * Gives typed access to the fourteen child views of the route_to_elligibility_widget layout, which
 * is rooted in a CardView. Both inflate overloads build the views and hand the root to bind. bind
 * looks each child up by id in a fixed order and builds the holder only when all of them are
 * found. The first failed lookup ends the search and throws with that view's resource name. The
 * root is never looked up: it is cast to CardView and returned by getRoot.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvavo.widgets.R;
import com.dorvavo.widgets.utils.CircularProgressView;

public final class RouteToElligibilityWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as the package's own CircularProgressView, so the cast in bind only succeeds when the
   * layout uses that class under this id.
   */
  @NonNull
  public final CircularProgressView achievedProgress;

  @NonNull
  public final TextView achievedProgressTitle;

  /**
   * A CardView child separate from the root card; both have the same type but are different
   * objects, and only this one is looked up by id.
   */
  @NonNull
  public final CardView actionBtn;

  @NonNull
  public final LottieAnimationView bannerImg;

  @NonNull
  public final TextView btnTxt;

  @NonNull
  public final TextView onboardingTxt1;

  @NonNull
  public final TextView onboardingTxt2;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final TextView progressTxt1;

  @NonNull
  public final TextView progressTxt2;

  @NonNull
  public final TextView stripHeading;

  @NonNull
  public final LinearLayout txtContent;

  /**
   * Guideline is a View, so it is found and stored like the others and can just as well be the id
   * reported missing.
   */
  @NonNull
  public final Guideline vertGuide;

  /**
   * Fourteen child references plus the root; the constructor is private so only bind, after its
   * null checks, can call it.
   */
  private RouteToElligibilityWidgetBinding(@NonNull CardView rootView,
      @NonNull CircularProgressView achievedProgress, @NonNull TextView achievedProgressTitle,
      @NonNull CardView actionBtn, @NonNull LottieAnimationView bannerImg, @NonNull TextView btnTxt,
      @NonNull TextView onboardingTxt1, @NonNull TextView onboardingTxt2,
      @NonNull LinearLayout progressContainer, @NonNull TextView progressPercentage,
      @NonNull TextView progressTxt1, @NonNull TextView progressTxt2,
      @NonNull TextView stripHeading, @NonNull LinearLayout txtContent,
      @NonNull Guideline vertGuide) {
    this.rootView = rootView;
    this.achievedProgress = achievedProgress;
    this.achievedProgressTitle = achievedProgressTitle;
    this.actionBtn = actionBtn;
    this.bannerImg = bannerImg;
    this.btnTxt = btnTxt;
    this.onboardingTxt1 = onboardingTxt1;
    this.onboardingTxt2 = onboardingTxt2;
    this.progressContainer = progressContainer;
    this.progressPercentage = progressPercentage;
    this.progressTxt1 = progressTxt1;
    this.progressTxt2 = progressTxt2;
    this.stripHeading = stripHeading;
    this.txtContent = txtContent;
    this.vertGuide = vertGuide;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteToElligibilityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the parent only supplies layout params and root is the layout's
   * own card. With attachToParent true, parent must be non-null, as addView is called on it.
   */
  @NonNull
  public static RouteToElligibilityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.route_to_elligibility_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteToElligibilityWidgetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Fourteen lookups run in declaration order, and the first null one ends the block. For
    // example, if banner_img and vert_guide are both absent, the search stops at banner_img, the
    // fourth lookup, and only banner_img is reported; vert_guide is never tried.
    missingId: {
      id = R.id.achieved_progress;
      CircularProgressView achievedProgress = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (achievedProgress == null) {
        break missingId;
      }

      id = R.id.achieved_progress_title;
      TextView achievedProgressTitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (achievedProgressTitle == null) {
        break missingId;
      }

      // The lookup result is cast to CardView at assignment, so a view of another type under
      // action_btn throws ClassCastException instead of the missing-view error.
      id = R.id.action_btn;
      CardView actionBtn = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.banner_img;
      // bannerImg is typed as an animation view; a plain ImageView under this id fails the cast at
      // assignment.
      LottieAnimationView bannerImg = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.btn_txt;
      TextView btnTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (btnTxt == null) {
        break missingId;
      }

      id = R.id.onboarding_txt_1;
      TextView onboardingTxt1 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (onboardingTxt1 == null) {
        break missingId;
      }

      id = R.id.onboarding_txt_2;
      TextView onboardingTxt2 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (onboardingTxt2 == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_percentage;
      TextView progressPercentage = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (progressPercentage == null) {
        break missingId;
      }

      id = R.id.progress_txt_1;
      TextView progressTxt1 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (progressTxt1 == null) {
        break missingId;
      }

      id = R.id.progress_txt_2;
      TextView progressTxt2 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (progressTxt2 == null) {
        break missingId;
      }

      id = R.id.strip_heading;
      TextView stripHeading = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (stripHeading == null) {
        break missingId;
      }

      // txtContent and progressContainer are both looked up as LinearLayout children, so neither
      // is the root and either can be reported missing.
      id = R.id.txt_content;
      LinearLayout txtContent = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.vert_guide;
      Guideline vertGuide = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (vertGuide == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; a root that is not a CardView still
      // throws ClassCastException here.
      return new RouteToElligibilityWidgetBinding((CardView) rootView, achievedProgress,
          achievedProgressTitle, actionBtn, bannerImg, btnTxt, onboardingTxt1, onboardingTxt2,
          progressContainer, progressPercentage, progressTxt1, progressTxt2, stripHeading,
          txtContent, vertGuide);
    }
    // id holds the value set just before the failed lookup, so the name, such as
    // "<package>:id/strip_heading", always points to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
