/*
 * Gives typed access to the views of the cross-sell feature widget layout, whose root is a plain
 * FrameLayout. Both inflate overloads load the layout resource and pass the result to bind. bind
 * finds twelve child views by id, casts them, and passes them with the root to the private
 * constructor. Beside the card, text and icon views, the binding also exposes an inner
 * ConstraintLayout and a FrameLayout child named shimmerView. The object keeps no state beyond
 * these fixed references, and getRoot returns the root that was bound.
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

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

public final class LayoutCrossSellFeatureWidgetBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a root of another class fails with ClassCastException.
   */
  private final FrameLayout rootView;

  public final ImageView assetImageView;

  public final TextView bodyTextView;

  public final CardView crossSellFeatureCardView;

  public final ImageView csfwBackground;

  public final ImageView csfwNonCardBackgroundImage;

  /**
   * An inner container that bind requires in addition to the root.
   */
  public final ConstraintLayout csfwRoot;

  public final TextView ctaButton;

  public final CardView iconContainer;

  public final LinearLayout iconSection;

  public final TextView labelTextView;

  /**
   * Typed as a plain FrameLayout here, so only FrameLayout methods are reachable through this
   * field without a further cast.
   */
  public final FrameLayout shimmerView;

  public final TextView titleTextView;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private LayoutCrossSellFeatureWidgetBinding(FrameLayout rootView,
      ImageView assetImageView, TextView bodyTextView,
      CardView crossSellFeatureCardView, ImageView csfwBackground,
      ImageView csfwNonCardBackgroundImage, ConstraintLayout csfwRoot,
      TextView ctaButton, CardView iconContainer,
      LinearLayout iconSection, TextView labelTextView,
      FrameLayout shimmerView, TextView titleTextView) {
    this.rootView = rootView;
    this.assetImageView = assetImageView;
    this.bodyTextView = bodyTextView;
    this.crossSellFeatureCardView = crossSellFeatureCardView;
    this.csfwBackground = csfwBackground;
    this.csfwNonCardBackgroundImage = csfwNonCardBackgroundImage;
    this.csfwRoot = csfwRoot;
    this.ctaButton = ctaButton;
    this.iconContainer = iconContainer;
    this.iconSection = iconSection;
    this.labelTextView = labelTextView;
    this.shimmerView = shimmerView;
    this.titleTextView = titleTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutCrossSellFeatureWidgetBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static LayoutCrossSellFeatureWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the layout root instead of the parent,
    // while a non-null parent still provides layout params. When attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_cross_sell_feature_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: all twelve ids exist under rootView, each with the class it is cast to.
   */
  public static LayoutCrossSellFeatureWidgetBinding bind(View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The ids are checked in alphabetical order of their names. If both csfw_root and shimmerView
    // are absent, the break at csfw_root comes first, so only that one is reported.
    missingId: {
      id = R.id.assetImageView;
      ImageView assetImageView = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (assetImageView == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.cross_sell_feature_cardView;
      CardView crossSellFeatureCardView = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (crossSellFeatureCardView == null) {
        break missingId;
      }

      id = R.id.csfw_background;
      ImageView csfwBackground = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (csfwBackground == null) {
        break missingId;
      }

      id = R.id.csfw_non_card_background_image;
      ImageView csfwNonCardBackgroundImage = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (csfwNonCardBackgroundImage == null) {
        break missingId;
      }

      id = R.id.csfw_root;
      ConstraintLayout csfwRoot = (ConstraintLayout) ViewHelpers.findChildViewById(id, rootView);
      if (csfwRoot == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      TextView ctaButton = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      CardView iconContainer = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.iconSection;
      LinearLayout iconSection = (LinearLayout) ViewHelpers.findChildViewById(id, rootView);
      if (iconSection == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      FrameLayout shimmerView = (FrameLayout) ViewHelpers.findChildViewById(id, rootView);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutCrossSellFeatureWidgetBinding((FrameLayout) rootView, assetImageView,
          bodyTextView, crossSellFeatureCardView, csfwBackground, csfwNonCardBackgroundImage,
          csfwRoot, ctaButton, iconContainer, iconSection, labelTextView, shimmerView,
          titleTextView);
    }
    // At this point id holds the id whose lookup returned null. getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
