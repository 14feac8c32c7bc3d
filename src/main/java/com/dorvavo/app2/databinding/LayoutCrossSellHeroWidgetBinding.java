/*
 * Gives typed access to the views of the cross-sell hero widget layout, whose root is a plain
 * FrameLayout. Both inflate overloads load the layout resource and pass the result to bind. bind
 * finds eleven child views by id, casts them, and passes them with the root to the private
 * constructor. The binding exposes two ConstraintLayouts, cshwCard and cshwRoot, plus a
 * FrameLayout child named shimmerView. The object keeps only these fixed references, and getRoot
 * returns the root that was bound.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

public final class LayoutCrossSellHeroWidgetBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a root of another class fails with ClassCastException.
   */
  private final FrameLayout rootView;

  public final ImageView assetImageView;

  public final TextView captionTextView;

  public final CardView crossSellHeroCard;

  public final ImageView cshwBackgroundImage;

  public final ConstraintLayout cshwCard;

  public final ImageView cshwNonCardBackgroundImage;

  /**
   * A second ConstraintLayout, separate from cshwCard. Each has its own id and its own null check
   * in bind.
   */
  public final ConstraintLayout cshwRoot;

  /**
   * Typed as TextView here, while the hero shimmer binding expects a Button under the same id.
   */
  public final TextView ctaButton;

  public final TextView heroSubheading;

  public final TextView heroWidgetTitle;

  /**
   * Typed as a plain FrameLayout, so only FrameLayout methods are reachable through this field
   * without a further cast.
   */
  public final FrameLayout shimmerView;

  /**
   * Private, so instances exist only after bind has found all eleven views.
   */
  private LayoutCrossSellHeroWidgetBinding(FrameLayout rootView,
      ImageView assetImageView, TextView captionTextView,
      CardView crossSellHeroCard, ImageView cshwBackgroundImage,
      ConstraintLayout cshwCard, ImageView cshwNonCardBackgroundImage,
      ConstraintLayout cshwRoot, TextView ctaButton,
      TextView heroSubheading, TextView heroWidgetTitle,
      FrameLayout shimmerView) {
    this.rootView = rootView;
    this.assetImageView = assetImageView;
    this.captionTextView = captionTextView;
    this.crossSellHeroCard = crossSellHeroCard;
    this.cshwBackgroundImage = cshwBackgroundImage;
    this.cshwCard = cshwCard;
    this.cshwNonCardBackgroundImage = cshwNonCardBackgroundImage;
    this.cshwRoot = cshwRoot;
    this.ctaButton = ctaButton;
    this.heroSubheading = heroSubheading;
    this.heroWidgetTitle = heroWidgetTitle;
    this.shimmerView = shimmerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutCrossSellHeroWidgetBinding inflate(LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it detached.
    return inflate(inflater, null, false);
  }

  public static LayoutCrossSellHeroWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the layout root, while a non-null parent
    // still supplies layout params. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_cross_sell_hero_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: all eleven ids exist under rootView, each with the class it is cast to.
   */
  public static LayoutCrossSellHeroWidgetBinding bind(View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The lookups run in alphabetical order of the id names, and only the first one that is absent
    // is reported. Example: if cshw_root and shimmerView are both absent, the break happens at
    // cshw_root, and shimmerView is never looked up.
    missingId: {
      id = R.id.assetImageView;
      ImageView assetImageView = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (assetImageView == null) {
        break missingId;
      }

      id = R.id.captionTextView;
      TextView captionTextView = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (captionTextView == null) {
        break missingId;
      }

      id = R.id.cross_sell_hero_card;
      CardView crossSellHeroCard = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (crossSellHeroCard == null) {
        break missingId;
      }

      id = R.id.cshw_background_image;
      ImageView cshwBackgroundImage = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (cshwBackgroundImage == null) {
        break missingId;
      }

      id = R.id.cshw_card;
      ConstraintLayout cshwCard = (ConstraintLayout) ViewHelpers.findChildViewById(id, rootView);
      if (cshwCard == null) {
        break missingId;
      }

      id = R.id.cshw_non_card_background_image;
      ImageView cshwNonCardBackgroundImage = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (cshwNonCardBackgroundImage == null) {
        break missingId;
      }

      id = R.id.cshw_root;
      ConstraintLayout cshwRoot = (ConstraintLayout) ViewHelpers.findChildViewById(id, rootView);
      if (cshwRoot == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      TextView ctaButton = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.hero_subheading;
      TextView heroSubheading = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (heroSubheading == null) {
        break missingId;
      }

      id = R.id.hero_widget_title;
      TextView heroWidgetTitle = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (heroWidgetTitle == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      FrameLayout shimmerView = (FrameLayout) ViewHelpers.findChildViewById(id, rootView);
      if (shimmerView == null) {
        break missingId;
      }

      return new LayoutCrossSellHeroWidgetBinding((FrameLayout) rootView, assetImageView,
          captionTextView, crossSellHeroCard, cshwBackgroundImage, cshwCard,
          cshwNonCardBackgroundImage, cshwRoot, ctaButton, heroSubheading, heroWidgetTitle,
          shimmerView);
    }
    // id still holds the failed id here. getResourceName turns it into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
