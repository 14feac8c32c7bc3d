/*
 * Holds one inflated layout_cross_sell_companion_widget whose root is a FrameLayout. Thirteen
 * children are found inside it: image and text views, two CardViews, a nested ConstraintLayout,
 * two LinearLayouts and a FrameLayout. The inflate overloads inflate the layout detached,
 * optionally add it to the parent, and then call bind. bind looks up the thirteen children by id
 * in a fixed order and builds the instance only when every one is present. Otherwise it throws,
 * naming the first missing id.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class LayoutCrossSellCompanionWidgetBinding implements ViewBinding {
  /**
   * Typed as FrameLayout. It is separate from cscwRoot, which is a ConstraintLayout child found by
   * id.
   */
  private final FrameLayout rootView;

  public final ImageView assetImageView;

  public final TextView bodyTextView;

  public final CardView cardView;

  public final ImageView cscwBackground;

  /**
   * A child found by its own id, not the root. getRoot returns the FrameLayout and never this
   * view.
   */
  public final ConstraintLayout cscwRoot;

  public final TextView ctaButton;

  public final CardView ctaContainer;

  public final ImageView icTxt;

  public final ImageView imgTxt;

  public final LinearLayout parentContainer;

  /**
   * Typed as a plain FrameLayout. Whatever goes inside it is not held by this binding.
   */
  public final FrameLayout shimmerView;

  public final LinearLayout titleContainer;

  public final TextView titleTextView;

  private LayoutCrossSellCompanionWidgetBinding(FrameLayout rootView,
      ImageView assetImageView, TextView bodyTextView,
      CardView cardView, ImageView cscwBackground,
      ConstraintLayout cscwRoot, TextView ctaButton,
      CardView ctaContainer, ImageView icTxt, ImageView imgTxt,
      LinearLayout parentContainer, FrameLayout shimmerView,
      LinearLayout titleContainer, TextView titleTextView) {
    this.rootView = rootView;
    this.assetImageView = assetImageView;
    this.bodyTextView = bodyTextView;
    this.cardView = cardView;
    this.cscwBackground = cscwBackground;
    this.cscwRoot = cscwRoot;
    this.ctaButton = ctaButton;
    this.ctaContainer = ctaContainer;
    this.icTxt = icTxt;
    this.imgTxt = imgTxt;
    this.parentContainer = parentContainer;
    this.shimmerView = shimmerView;
    this.titleContainer = titleContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutCrossSellCompanionWidgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCrossSellCompanionWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params. addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_cross_sell_companion_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCrossSellCompanionWidgetBinding bind(View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    // The thirteen checks run in a fixed order and stop at the first null. For example, if
    // ctaContainer (the seventh) is absent, the six before it succeed, the break leaves id at
    // R.id.ctaContainer, and the last six are never looked up.
    missingId: {
      id = R.id.assetImageView;
      ImageView assetImageView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (assetImageView == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.cardView;
      // Here cardView is a child found by id. It can be reported missing, unlike a cardView field
      // filled from the root.
      CardView cardView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cscw_background;
      ImageView cscwBackground = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (cscwBackground == null) {
        break missingId;
      }

      id = R.id.cscw_root;
      ConstraintLayout cscwRoot = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (cscwRoot == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      TextView ctaButton = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.ctaContainer;
      CardView ctaContainer = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (ctaContainer == null) {
        break missingId;
      }

      // ic_txt and img_txt are separate ids, each with its own check, and both must be present.
      id = R.id.ic_txt;
      ImageView icTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (icTxt == null) {
        break missingId;
      }

      id = R.id.img_txt;
      ImageView imgTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (imgTxt == null) {
        break missingId;
      }

      id = R.id.parentContainer;
      LinearLayout parentContainer = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      FrameLayout shimmerView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (titleContainer == null) {
        break missingId;
      }

      // Last of the thirteen checks. Passing it means every field of the new instance is non-null.
      id = R.id.titleTextView;
      TextView titleTextView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even after all thirteen
      // lookups succeed.
      return new LayoutCrossSellCompanionWidgetBinding((FrameLayout) rootView, assetImageView,
          bodyTextView, cardView, cscwBackground, cscwRoot, ctaButton, ctaContainer, icTxt, imgTxt,
          parentContainer, shimmerView, titleContainer, titleTextView);
    }
    // id holds whichever lookup returned null, and its resource name becomes the suffix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
