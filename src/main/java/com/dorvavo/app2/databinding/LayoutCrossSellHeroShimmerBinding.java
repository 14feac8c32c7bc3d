/*
 * Gives typed access to the views of the cross-sell hero shimmer layout. Both inflate overloads
 * load the layout resource and pass it to bind. bind finds nine child views by id, casts each one,
 * and passes them with the root to the private constructor. The object keeps only fixed view
 * references, and getRoot returns the same shimmer container that bind received.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutCrossSellHeroShimmerBinding implements ViewBinding {
  /**
   * Typed as ShimmerFrameLayout, so bind accepts only a root of that class.
   */
  private final ShimmerFrameLayout rootView;

  public final ImageView assetImageView;

  public final TextView captionTextView;

  public final CardView crossSellHeroCard;

  public final ImageView cshwBackgroundImage;

  public final ConstraintLayout cshwCard;

  public final ImageView cshwNonCardBackgroundImage;

  /**
   * Typed as Button in this layout, while the hero widget binding types its ctaButton as TextView.
   * Each layout must match its own cast.
   */
  public final Button ctaButton;

  public final TextView heroSubheading;

  public final TextView heroWidgetTitle;

  /**
   * Private, so instances come only from bind, after all nine views have been found.
   */
  private LayoutCrossSellHeroShimmerBinding(ShimmerFrameLayout rootView,
      ImageView assetImageView, TextView captionTextView,
      CardView crossSellHeroCard, ImageView cshwBackgroundImage,
      ConstraintLayout cshwCard, ImageView cshwNonCardBackgroundImage,
      Button ctaButton, TextView heroSubheading,
      TextView heroWidgetTitle) {
    this.rootView = rootView;
    this.assetImageView = assetImageView;
    this.captionTextView = captionTextView;
    this.crossSellHeroCard = crossSellHeroCard;
    this.cshwBackgroundImage = cshwBackgroundImage;
    this.cshwCard = cshwCard;
    this.cshwNonCardBackgroundImage = cshwNonCardBackgroundImage;
    this.ctaButton = ctaButton;
    this.heroSubheading = heroSubheading;
    this.heroWidgetTitle = heroWidgetTitle;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static LayoutCrossSellHeroShimmerBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  public static LayoutCrossSellHeroShimmerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the layout root itself, and a non-null
    // parent still supplies layout params. When attachToParent is true, parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_cross_sell_hero_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a ShimmerFrameLayout holding all nine ids, each with the class it is
   * cast to. A class mismatch throws ClassCastException, not the missing-view error.
   */
  public static LayoutCrossSellHeroShimmerBinding bind(View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each break skips the return and lands on the throw, with id holding the id that failed.
    // Example: if only hero_subheading is absent, the first seven lookups succeed and id equals
    // R.id.hero_subheading at the break.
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

      id = R.id.ctaButton;
      Button ctaButton = (Button) ViewHelpers.findChildViewById(id, rootView);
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

      return new LayoutCrossSellHeroShimmerBinding((ShimmerFrameLayout) rootView, assetImageView,
          captionTextView, crossSellHeroCard, cshwBackgroundImage, cshwCard,
          cshwNonCardBackgroundImage, ctaButton, heroSubheading, heroWidgetTitle);
    }
    // getResourceName gives the package:type/entry form, so the message for the example ends in
    // id/hero_subheading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
