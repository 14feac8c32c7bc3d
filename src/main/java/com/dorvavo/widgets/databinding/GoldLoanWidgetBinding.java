/*
 * Binds gold_loan_widget, a LinearLayout root, to eleven typed children, including a
 * ConstraintLayout banner, three ImageViews, four TextViews, a nested LinearLayout, a
 * MaterialButton and a ConstraintLayout Guideline. inflate creates the view tree, optionally
 * attaches it to a parent, and hands the root to bind. bind resolves the eleven children one by
 * one in a fixed order, and the first null result ends the lookup with a NullPointerException
 * naming that ID. Only after every child is found does bind cast the root and call the private
 * constructor, which fills the final fields.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for the layout {@code gold_loan_widget}.
 *
 * <p>Provides direct access to views defined in the layout.
 */
public final class GoldLoanWidgetBinding implements ViewBinding {
  /**
   * The root view, distinct from the child field linearLayout even though both are LinearLayouts;
   * getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@link ConstraintLayout}.
   */
  @NonNull
  public final ConstraintLayout bannerLayout;

  /**
   * The {@link ImageView}.
   */
  @NonNull
  public final ImageView footerImage;

  /**
   * The {@link ImageView}.
   */
  @NonNull
  public final ImageView footerInfo;

  /**
   * The {@link TextView}.
   */
  @NonNull
  public final TextView heading1;

  /**
   * The {@link TextView}.
   */
  @NonNull
  public final TextView headingTv;

  /**
   * The {@link ImageView}.
   */
  @NonNull
  public final ImageView image;

  /**
   * The {@link LinearLayout}.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The {@link MaterialButton}.
   */
  @NonNull
  public final MaterialButton secondaryBtn;

  /**
   * The {@link TextView}.
   */
  @NonNull
  public final TextView subheading;

  /**
   * The {@link TextView}.
   */
  @NonNull
  public final TextView textFooter;

  /**
   * The {@link Guideline}.
   */
  @NonNull
  public final Guideline verticalLine;

  /**
   * Takes the root plus eleven children in bind's lookup order; every argument is non-null because
   * bind constructs only after all lookups succeed.
   */
  private GoldLoanWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bannerLayout, @NonNull ImageView footerImage,
      @NonNull ImageView footerInfo, @NonNull TextView heading1, @NonNull TextView headingTv,
      @NonNull ImageView image, @NonNull LinearLayout linearLayout,
      @NonNull MaterialButton secondaryBtn, @NonNull TextView subheading,
      @NonNull TextView textFooter, @NonNull Guideline verticalLine) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.footerImage = footerImage;
    this.footerInfo = footerInfo;
    this.heading1 = heading1;
    this.headingTv = headingTv;
    this.image = image;
    this.linearLayout = linearLayout;
    this.secondaryBtn = secondaryBtn;
    this.subheading = subheading;
    this.textFooter = textFooter;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldLoanWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; parent, when non-null, only contributes layout params.
    View root = inflater.inflate(R.layout.gold_loan_widget, parent, false);
    // Attachment happens here rather than in the inflater, so true with a null parent throws
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldLoanWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached convenience form; attachToParent false keeps addView from running with the null
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldLoanWidgetBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error can name the missing view.
    int id;
    // A single labeled block covers all eleven lookups so any failure can break to one throw with
    // id set to the view that was not found.
    missingId: {
      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.footer_image;
      ImageView footerImage = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.footer_info;
      ImageView footerInfo = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (footerInfo == null) {
        break missingId;
      }

      // heading1 and heading_tv are separate IDs, so the layout must provide both.
      id = R.id.heading1;
      TextView heading1 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (heading1 == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      // This looks up a child with ID linear_layout, not the root, which arrives as rootView and
      // is cast later.
      id = R.id.linear_layout;
      LinearLayout linearLayout = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.secondary_btn;
      MaterialButton secondaryBtn = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (secondaryBtn == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (subheading == null) {
        break missingId;
      }

      id = R.id.text_footer;
      TextView textFooter = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (textFooter == null) {
        break missingId;
      }

      // A Guideline is a View, so it is found and required like the visible children; a layout
      // without vertical_line fails to bind.
      id = R.id.vertical_line;
      Guideline verticalLine = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new GoldLoanWidgetBinding((LinearLayout) rootView, bannerLayout, footerImage,
          footerInfo, heading1, headingTv, image, linearLayout, secondaryBtn, subheading,
          textFooter, verticalLine);
    }
    // Example: if footer_info and text_footer are both absent, the footer_info check breaks first,
    // so id is R.id.footer_info and only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
